// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerTeleportEvent: a player is teleported (the plug-in uses its TeleportCause).
package org.bukkit.event.player;

public class PlayerTeleportEvent {

	/**
	 * Only PLUGIN is defined here, while Bukkit lists many more causes.
	 */
	public enum TeleportCause {
		PLUGIN
	}
}
