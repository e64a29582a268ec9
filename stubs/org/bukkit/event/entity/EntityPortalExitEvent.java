// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityPortalExitEvent: only forwarded by the plug-in to its quests. (Bukkit puts it under EntityTeleportEvent)
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityPortalExitEvent extends EntityEvent {

	public EntityPortalExitEvent(Entity entity) {
		super(entity);
	}
}
