// Stand-in for the Bukkit 1.12 API's org.bukkit.event.vehicle.VehicleEnterEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.vehicle;

public class VehicleEnterEvent extends VehicleEvent {
}
