// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityDeathEvent: a living entity dies (Bukkit's constructor also
// takes the drops and the dropped experience).
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent extends EntityEvent {

	public EntityDeathEvent(LivingEntity entity) {
		super(entity);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
