// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerTeleportEvent: a player is teleported (the plug-in uses its TeleportCause).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {

	public PlayerTeleportEvent(Player player, Location from, Location to) {
		super(player, from, to);
	}

	public enum TeleportCause {
		PLUGIN
	}
}
