// Stand-in for the Spigot 1.12 API's org.spigotmc.event.entity.EntityDismountEvent: only forwarded by the plug-in to its quests.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

public class EntityDismountEvent extends EntityEvent {

	public EntityDismountEvent(Entity entity) {
		super(entity);
	}
}
