// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerExpChangeEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerExpChangeEvent extends PlayerEvent {

	private final int amount;

	public PlayerExpChangeEvent(Player player, int amount) {
		super(player);
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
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
