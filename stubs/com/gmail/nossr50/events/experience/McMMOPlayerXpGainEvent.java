// Stand-in for the mcMMO API's com.gmail.nossr50.events.experience.McMMOPlayerXpGainEvent: only forwarded by the
// plug-in to its quests. mcMMO's constructor also takes the skill type.
package com.gmail.nossr50.events.experience;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class McMMOPlayerXpGainEvent extends PlayerEvent {

	private final float xpGained;

	public McMMOPlayerXpGainEvent(Player player, float xpGained) {
		super(player);
		this.xpGained = xpGained;
	}

	public float getRawXpGained() {
		return xpGained;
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
