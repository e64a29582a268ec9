// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerBucketFillEvent: only forwarded by the plug-in to its quests. (Bukkit puts it under PlayerBucketEvent)
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBucketFillEvent extends PlayerEvent {

	public PlayerBucketFillEvent(Player player) {
		super(player);
	}
}
