// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerBedLeaveEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerBedLeaveEvent extends PlayerEvent {

	private final Block bed;

	public PlayerBedLeaveEvent(Player who, Block bed) {
		super(who);
		this.bed = bed;
	}

	public Block getBed() {
		return bed;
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
