// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerJoinEvent: a player joined.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	// Bukkit's constructor also takes the join message, which the plug-in neither reads nor changes.
	public PlayerJoinEvent(Player playerJoined) {
		super(playerJoined);
	}
}
