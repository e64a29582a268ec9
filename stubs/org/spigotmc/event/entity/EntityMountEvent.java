// Stand-in for the Spigot 1.12 API's org.spigotmc.event.entity.EntityMountEvent: only forwarded by the plug-in to its quests.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

public class EntityMountEvent extends EntityEvent {

	public EntityMountEvent(Entity entity) {
		super(entity);
	}
}
