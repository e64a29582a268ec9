// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.ThrownExpBottle: only a type of the forwarded events.
package org.bukkit.entity;

public interface ThrownExpBottle extends Projectile {
}
