// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityToggleGlideEvent: only forwarded by the plug-in to its quests. (1.9+)
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityToggleGlideEvent extends EntityEvent implements Cancellable {

	private final boolean gliding;

	public EntityToggleGlideEvent(LivingEntity who, boolean gliding) {
		super(who);
		this.gliding = gliding;
	}

	public boolean isGliding() {
		return gliding;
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
