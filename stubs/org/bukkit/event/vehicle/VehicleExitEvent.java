// Stand-in for the Bukkit 1.12 API's org.bukkit.event.vehicle.VehicleExitEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.vehicle;

public class VehicleExitEvent extends VehicleEvent {
}
