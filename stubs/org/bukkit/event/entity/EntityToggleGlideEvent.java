// Stand-in for the Bukkit 1.12 API's org.bukkit.event.entity.EntityToggleGlideEvent: only forwarded by the plug-in to its quests. (1.9+)
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityToggleGlideEvent extends EntityEvent {

	public EntityToggleGlideEvent(Entity entity) {
		super(entity);
	}
}
