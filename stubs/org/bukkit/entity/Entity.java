// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.Entity (a CommandSender, with its Nameable custom name).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
