// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerBedEnterEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {

	public PlayerBedEnterEvent(Player player) {
		super(player);
	}
}
