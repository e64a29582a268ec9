// Stand-in for the SkillAPI's com.sucy.skill.api.event.PlayerExperienceGainEvent: only forwarded by the plug-in to
// its quests. SkillAPI's constructor takes the player's class data and the experience source instead of the player.
package com.sucy.skill.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerExperienceGainEvent extends Event implements Cancellable {

	private final Player player;
	private final double exp;
	private boolean cancelled;

	public PlayerExperienceGainEvent(Player player, double exp) {
		this.player = player;
		this.exp = exp;
	}

	public Player getPlayer() {
		return player;
	}

	public double getExp() {
		return exp;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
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
