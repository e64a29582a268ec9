// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityPortalExitEvent: only forwarded by the plug-in to its quests. (Bukkit puts it under EntityTeleportEvent)
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.util.Vector;

public class EntityPortalExitEvent extends EntityEvent implements Cancellable {

	private final Location from;
	private final Location to;
	private final Vector before;
	private final Vector after;

	public EntityPortalExitEvent(Entity entity, Location from, Location to, Vector before, Vector after) {
		super(entity);
		this.from = from;
		this.to = to;
		this.before = before;
		this.after = after;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}

	public Vector getBefore() {
		return before;
	}

	public Vector getAfter() {
		return after;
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
