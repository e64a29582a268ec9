// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerInteractEvent: a player clicks a block or the air, or steps on a plate (PHYSICAL).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private final Action action;
	private final ItemStack item;
	private final Block clickedBlock;
	private final BlockFace blockFace;

	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace blockFace) {
		super(who);
		this.action = action;
		this.item = item;
		this.clickedBlock = clickedBlock;
		this.blockFace = blockFace;
	}

	public Action getAction() {
		return action;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public BlockFace getBlockFace() {
		return blockFace;
	}

	public boolean hasBlock() {
		return clickedBlock != null;
	}

	public boolean hasItem() {
		return item != null;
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
