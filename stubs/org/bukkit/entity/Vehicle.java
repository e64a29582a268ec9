// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.Vehicle: only a type of the forwarded vehicle events.
package org.bukkit.entity;

public interface Vehicle extends Entity {
}
