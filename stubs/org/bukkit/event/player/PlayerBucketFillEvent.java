// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerBucketFillEvent: only forwarded by the plug-in to its quests. (Bukkit puts it under PlayerBucketEvent)
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class PlayerBucketFillEvent extends PlayerEvent implements Cancellable {

	private final Block blockClicked;
	private final BlockFace blockFace;
	private final Material bucket;
	private final ItemStack itemInHand;

	public PlayerBucketFillEvent(Player who, Block blockClicked, BlockFace blockFace, Material bucket, ItemStack itemInHand) {
		super(who);
		this.blockClicked = blockClicked;
		this.blockFace = blockFace;
		this.bucket = bucket;
		this.itemInHand = itemInHand;
	}

	public Block getBlockClicked() {
		return blockClicked;
	}

	public BlockFace getBlockFace() {
		return blockFace;
	}

	public Material getBucket() {
		return bucket;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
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
