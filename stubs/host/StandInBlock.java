// The stand-in server's block: a position in a world whose type and data live in the world's map. Its state is a
// sign for SIGN_POST and WALL_SIGN.
package host;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class StandInBlock implements Block {

	private final StandInWorld world;
	private final int x;
	private final int y;
	private final int z;

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return world.typeAt(x, y, z);
	}

	@Override
	public byte getData() {
		return world.dataAt(x, y, z);
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getZ() {
		return z;
	}

	@Override
	public BlockState getState() {
		return getType() == Material.SIGN_POST || getType() == Material.WALL_SIGN ? new SignState() : new State();
	}

	@Override
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		Material m = Material.getMaterial(type);
		if (m == null) {
			return false;
		}
		world.set(x, y, z, m, data);
		world.server().print("[world] block " + StandInServer.where(getLocation()) + " set to " + m + (data != 0 ? ":" + data : ""));
		return true;
	}

	// A snapshot of the block, as Bukkit takes one when asked.
	private class State implements BlockState {
	}

	private class SignState extends State implements Sign {
	}
}
