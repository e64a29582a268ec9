// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.ExpBottleEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.HandlerList;

public class ExpBottleEvent extends ProjectileHitEvent {

	private final int experience;

	public ExpBottleEvent(ThrownExpBottle bottle, int experience) {
		super(bottle);
		this.experience = experience;
	}

	public int getExperience() {
		return experience;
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
