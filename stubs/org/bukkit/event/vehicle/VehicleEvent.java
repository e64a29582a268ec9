// Stand-in for the Bukkit 1.12 API's org.bukkit.event.vehicle.VehicleEvent: an event about a vehicle.
package org.bukkit.event.vehicle;

import org.bukkit.event.Event;

/**
 * Holds no vehicle, unlike Bukkit's VehicleEvent, which takes one and has getVehicle.
 */
public abstract class VehicleEvent extends Event {
}
