// Stand-in for the Bukkit 1.12 API's org.bukkit.event.block.BlockPlaceEvent: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {

	private final BlockState replacedBlockState;
	private final Block placedAgainst;
	private final ItemStack itemInHand;
	private final Player player;
	private final boolean canBuild;

	public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player player, boolean canBuild) {
		super(placedBlock);
		this.replacedBlockState = replacedBlockState;
		this.placedAgainst = placedAgainst;
		this.itemInHand = itemInHand;
		this.player = player;
		this.canBuild = canBuild;
	}

	public BlockState getReplacedBlockState() {
		return replacedBlockState;
	}

	public Block getPlacedAgainst() {
		return placedAgainst;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlockPlaced() {
		return getBlock();
	}

	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
