// Stand-in for the Bukkit 1.12 API's org.bukkit.World: blocks, entities and dropped items of one world.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	Entity spawnEntity(Location location, EntityType type);

	Item dropItemNaturally(Location location, ItemStack item);
}
