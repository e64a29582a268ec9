// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.ThrownPotion: only a type of the forwarded events.
package org.bukkit.entity;

public interface ThrownPotion extends Projectile {
}
