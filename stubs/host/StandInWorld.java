// The stand-in server's world: blocks kept in a map (AIR where none was set) and sign lines.
package host;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {

	private final StandInServer server;
	private final String name;
	private final Map<String, Material> types = new HashMap<>();
	private final Map<String, Byte> data = new HashMap<>();

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	private static String key(int x, int y, int z) {
		return x + " " + y + " " + z;
	}

	Material typeAt(int x, int y, int z) {
		return types.getOrDefault(key(x, y, z), Material.AIR);
	}

	byte dataAt(int x, int y, int z) {
		return data.getOrDefault(key(x, y, z), (byte) 0);
	}

	// Sets a block without printing (the host's own lines).
	public void set(int x, int y, int z, Material type, byte value) {
		String k = key(x, y, z);
		types.put(k, type);
		data.put(k, value);
	}

	StandInServer server() {
		return server;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(this, x, y, z);
	}

	@Override
	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		StandInEntity e = new StandInEntity.Mob(server, type, location);
		server.print("[world] " + e.describe() + " spawned at " + StandInServer.where(location));
		return e;
	}

	public Item dropItem(Location location, ItemStack item) {
		StandInEntity.Dropped e = new StandInEntity.Dropped(server, location);
		server.print("[world] item dropped at " + StandInServer.where(location) + ": " + StandInServer.describe(item));
		return e;
	}

	// Bukkit scatters the item a little; the stand-in drops it in the block's middle.
	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		return dropItem(new Location(this, location.getBlockX() + 0.5, location.getBlockY() + 0.5, location.getBlockZ() + 0.5), item);
	}

	public Location getSpawnLocation() {
		// The spawn point is fixed at (0.5, 64, 0.5) here, whereas a Bukkit world returns its own
		// stored spawn, which can be moved.
		return new Location(this, 0.5, 64, 0.5);
	}
}
