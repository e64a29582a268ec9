// Stand-in for the Bukkit 1.12 API's org.bukkit.block.BlockState: a snapshot of a block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface BlockState {

	Block getBlock();

	Material getType();

	Location getLocation();

	boolean update();
}
