// Stand-in for the mcMMO API's com.gmail.nossr50.events.experience.McMMOPlayerXpGainEvent: only forwarded by the
// plug-in to its quests.
package com.gmail.nossr50.events.experience;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Only the player is carried here; mcMMO's event also carries the skill and the experience gained.
 */
public class McMMOPlayerXpGainEvent extends PlayerEvent {

	public McMMOPlayerXpGainEvent(Player player) {
		super(player);
	}
}
