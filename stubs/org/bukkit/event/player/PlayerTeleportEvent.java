// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerTeleportEvent: a player is teleported (the plug-in uses its TeleportCause).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerTeleportEvent extends PlayerMoveEvent {

	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		super(player, from, to);
		this.cause = cause;
	}

	public TeleportCause getCause() {
		return cause;
	}

	public enum TeleportCause {
		ENDER_PEARL, COMMAND, PLUGIN, NETHER_PORTAL, END_PORTAL, SPECTATE, END_GATEWAY, CHORUS_FRUIT, UNKNOWN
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
