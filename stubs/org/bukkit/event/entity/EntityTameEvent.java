// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityTameEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityTameEvent extends EntityEvent implements Cancellable {

	private final AnimalTamer owner;

	public EntityTameEvent(LivingEntity entity, AnimalTamer owner) {
		super(entity);
		this.owner = owner;
	}

	public AnimalTamer getOwner() {
		return owner;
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
