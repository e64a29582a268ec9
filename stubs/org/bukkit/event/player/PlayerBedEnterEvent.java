// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerBedEnterEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class PlayerBedEnterEvent extends PlayerEvent implements Cancellable {

	private final Block bed;

	public PlayerBedEnterEvent(Player who, Block bed) {
		super(who);
		this.bed = bed;
	}

	public Block getBed() {
		return bed;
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
