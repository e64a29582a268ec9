// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerDropItemEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	private final Item itemDrop;

	public PlayerDropItemEvent(Player player, Item itemDrop) {
		super(player);
		this.itemDrop = itemDrop;
	}

	public Item getItemDrop() {
		return itemDrop;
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
