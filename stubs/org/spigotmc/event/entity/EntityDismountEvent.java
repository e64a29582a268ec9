// Stand-in for the Spigot 1.12 API's org.spigotmc.event.entity.EntityDismountEvent: only forwarded by the plug-in to its quests.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class EntityDismountEvent extends EntityEvent {

	private final Entity dismounted;

	public EntityDismountEvent(Entity what, Entity dismounted) {
		super(what);
		this.dismounted = dismounted;
	}

	public Entity getDismounted() {
		return dismounted;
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
