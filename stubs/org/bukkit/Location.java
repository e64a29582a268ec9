// Stand-in for the Bukkit 1.12 API's org.bukkit.Location: a world and a position.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {

	private World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/**
	 * Worlds are matched by name here, while Bukkit compares the World objects themselves, so two
	 * worlds that share a name pass this check.
	 */
	public double distanceSquared(Location o) {
		if (o == null || o.world == null || world == null || !o.world.getName().equals(world.getName())) {
			throw new IllegalArgumentException("Cannot measure distance between worlds or to a null location");
		}
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}

	public double distance(Location o) {
		return Math.sqrt(distanceSquared(o));
	}

	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
