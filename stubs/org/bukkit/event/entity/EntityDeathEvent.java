// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityDeathEvent: a living entity dies.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends EntityEvent {

	private final List<ItemStack> drops;
	private int droppedExp;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops, int droppedExp) {
		super(entity);
		this.drops = drops;
		this.droppedExp = droppedExp;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int droppedExp) {
		this.droppedExp = droppedExp;
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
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
