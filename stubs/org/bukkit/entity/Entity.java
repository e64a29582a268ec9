// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.Entity (a CommandSender, with its Nameable custom name).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

	int getEntityId();

	UUID getUniqueId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	String getCustomName();

	void setCustomName(String name);

	boolean isCustomNameVisible();

	void setCustomNameVisible(boolean flag);

	boolean isDead();

	void remove();
}
