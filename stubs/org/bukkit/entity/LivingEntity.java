// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.LivingEntity.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {

	// The player who killed this entity, or null.
	Player getKiller();
}
