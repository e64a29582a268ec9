// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.Entity (with its Nameable custom name).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	EntityType getType();

	Location getLocation();

	World getWorld();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
