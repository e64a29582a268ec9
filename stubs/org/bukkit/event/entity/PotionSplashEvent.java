// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.PotionSplashEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import java.util.Map;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class PotionSplashEvent extends ProjectileHitEvent implements Cancellable {

	private final Map<LivingEntity, Double> affectedEntities;

	public PotionSplashEvent(ThrownPotion potion, Map<LivingEntity, Double> affectedEntities) {
		super(potion);
		this.affectedEntities = affectedEntities;
	}

	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
