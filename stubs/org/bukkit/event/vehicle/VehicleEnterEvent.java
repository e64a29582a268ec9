// Stand-in for the Bukkit 1.12 API's org.bukkit.event.vehicle.VehicleEnterEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class VehicleEnterEvent extends VehicleEvent implements Cancellable {

	private final Entity entered;

	public VehicleEnterEvent(Vehicle vehicle, Entity entered) {
		super(vehicle);
		this.entered = entered;
	}

	public Entity getEntered() {
		return entered;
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
