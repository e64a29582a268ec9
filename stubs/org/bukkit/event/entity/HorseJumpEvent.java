// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.HorseJumpEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractHorse;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class HorseJumpEvent extends EntityEvent implements Cancellable {

	private final float power;

	public HorseJumpEvent(AbstractHorse horse, float power) {
		super(horse);
		this.power = power;
	}

	public float getPower() {
		return power;
	}

	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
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
