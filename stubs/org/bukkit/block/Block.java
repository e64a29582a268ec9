// Stand-in for the Bukkit 1.12 API's org.bukkit.block.Block (pre-1.13: type plus a data byte).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

	Material getType();

	@Deprecated
	byte getData();

	Location getLocation();

	World getWorld();

	int getX();

	int getY();

	int getZ();

	BlockState getState();

	@Deprecated
	boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);
}
