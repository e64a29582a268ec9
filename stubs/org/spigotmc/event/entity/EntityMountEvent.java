// Stand-in for the Spigot 1.12 API's org.spigotmc.event.entity.EntityMountEvent: only forwarded by the plug-in to its quests.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class EntityMountEvent extends EntityEvent implements Cancellable {

	private final Entity mount;

	public EntityMountEvent(Entity what, Entity mount) {
		super(what);
		this.mount = mount;
	}

	public Entity getMount() {
		return mount;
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
