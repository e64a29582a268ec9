// Stand-in for the Bukkit 1.12 API's org.bukkit.block.BlockFace (the main faces only).
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
