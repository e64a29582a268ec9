// Stand-in for the Bukkit 1.12 API's org.bukkit.event.vehicle.VehicleExitEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.vehicle;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class VehicleExitEvent extends VehicleEvent implements Cancellable {

	private final LivingEntity exited;

	public VehicleExitEvent(Vehicle vehicle, LivingEntity exited) {
		super(vehicle);
		this.exited = exited;
	}

	public LivingEntity getExited() {
		return exited;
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
