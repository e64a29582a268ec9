// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerQuitEvent: a player quits (still online while it runs).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	// Bukkit's constructor also takes the quit message, which the plug-in neither reads nor changes.
	public PlayerQuitEvent(Player who) {
		super(who);
	}
}
