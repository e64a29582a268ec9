// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityPortalEnterEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityPortalEnterEvent extends EntityEvent {

	public EntityPortalEnterEvent(Entity entity) {
		super(entity);
	}
}
