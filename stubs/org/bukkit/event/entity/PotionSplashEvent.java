// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.PotionSplashEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class PotionSplashEvent extends ProjectileHitEvent {

	public PotionSplashEvent(Projectile projectile) {
		super(projectile);
	}
}
