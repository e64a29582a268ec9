// Stand-in for the Bukkit 1.12 API's org.bukkit.projectiles.ProjectileSource: what shot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
