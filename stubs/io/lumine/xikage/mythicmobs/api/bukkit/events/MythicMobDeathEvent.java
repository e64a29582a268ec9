// Stand-in for the MythicMobs 4 API's io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent: only
// forwarded by the plug-in to its quests. MythicMobs' constructor takes its ActiveMob and the drops instead.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MythicMobDeathEvent extends Event {

	private final LivingEntity entity;
	private final LivingEntity killer;

	public MythicMobDeathEvent(LivingEntity entity, LivingEntity killer) {
		this.entity = entity;
		this.killer = killer;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public LivingEntity getKiller() {
		return killer;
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
