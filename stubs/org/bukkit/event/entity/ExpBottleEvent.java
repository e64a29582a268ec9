// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.ExpBottleEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ExpBottleEvent extends ProjectileHitEvent {

	public ExpBottleEvent(Projectile projectile) {
		super(projectile);
	}
}
