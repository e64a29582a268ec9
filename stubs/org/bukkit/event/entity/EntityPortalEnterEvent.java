// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityPortalEnterEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

public class EntityPortalEnterEvent extends EntityEvent {

	private final Location location;

	public EntityPortalEnterEvent(Entity entity, Location location) {
		super(entity);
		this.location = location;
	}

	public Location getLocation() {
		return location;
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
