// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerShearEntityEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerShearEntityEvent extends PlayerEvent {

	public PlayerShearEntityEvent(Player player) {
		super(player);
	}
}
