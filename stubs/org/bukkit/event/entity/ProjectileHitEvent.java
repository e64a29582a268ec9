// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.ProjectileHitEvent: a projectile lands.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.HandlerList;

public class ProjectileHitEvent extends EntityEvent {

	private final Entity hitEntity;
	private final Block hitBlock;

	public ProjectileHitEvent(Projectile projectile, Entity hitEntity, Block hitBlock) {
		super(projectile);
		this.hitEntity = hitEntity;
		this.hitBlock = hitBlock;
	}

	public Entity getHitEntity() {
		return hitEntity;
	}

	public Block getHitBlock() {
		return hitBlock;
	}

	public ProjectileHitEvent(Projectile projectile) {
		this(projectile, null, null);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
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
