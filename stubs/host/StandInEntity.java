// The stand-in server's entities: an id, a type and a place. Mob is a living entity (it may have a
// killer), Shot a projectile, Dropped an item on the ground.
package host;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class StandInEntity implements Entity {

	protected final StandInServer server;
	private final int id;
	private final EntityType type;
	private Location location;

	StandInEntity(StandInServer server, EntityType type, Location location) {
		this.server = server;
		this.id = server.nextEntityId();
		this.type = type;
		this.location = location.clone();
	}

	// "ZOMBIE #3", as the host prints it.
	String describe() {
		return type + " #" + id;
	}

	void moveTo(Location to) {
		location = to.clone();
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public void setCustomName(String name) {
		server.print("[world] " + describe() + " named \"" + name + "\"");
	}

	// The host prints the name when it is set; whether it shows changes nothing it prints.
	@Override
	public void setCustomNameVisible(boolean flag) {
	}

	static class Mob extends StandInEntity implements LivingEntity {

		private Player killer;

		Mob(StandInServer server, EntityType type, Location location) {
			super(server, type, location);
		}

		void setKiller(Player killer) {
			this.killer = killer;
		}

		@Override
		public Player getKiller() {
			return killer;
		}
	}

	static class Shot extends StandInEntity implements Projectile {

		private ProjectileSource shooter;

		Shot(StandInServer server, EntityType type, Location location, ProjectileSource shooter) {
			super(server, type, location);
			this.shooter = shooter;
		}

		@Override
		public ProjectileSource getShooter() {
			return shooter;
		}
	}

	static class Dropped extends StandInEntity implements Item {

		Dropped(StandInServer server, Location location) {
			super(server, EntityType.DROPPED_ITEM, location);
		}
	}
}
