// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerDropItemEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
