// The stand-in for a Citizens NPC, its navigator and its goal controller: spawning and teleporting move it at once;
// a navigation target sends it walking a few blocks a second on the server's ticks until it arrives. Each change is
// printed. Registry is the stand-in NPC registry.
package host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.citizensnpcs.api.ai.Goal;
import net.citizensnpcs.api.ai.GoalController;
import net.citizensnpcs.api.ai.Navigator;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class StandInNPC implements NPC, Navigator, GoalController {

	// Blocks walked per tick (4 a second).
	private static final double STEP = 0.2;

	private final StandInServer server;
	private final int id;
	private final EntityType type;
	private final List<Goal> goals = new ArrayList<>();
	private StandInEntity.Mob entity;
	private Location target;

	StandInNPC(StandInServer server, int id, EntityType type) {
		this.server = server;
		this.id = id;
		this.type = type;
	}

	private void say(String what) {
		server.print("[world] NPC " + id + " " + what);
	}

	// One tick of walking toward the target.
	void tick() {
		if (target == null || entity == null) {
			return;
		}
		Location at = entity.getLocation();
		double distance = at.distance(target);
		if (distance <= STEP) {
			entity.moveTo(target);
			say("arrived at " + StandInServer.where(target));
			target = null;
			return;
		}
		double f = STEP / distance;
		// Moves in a straight line toward the target, through whatever is in the way, unlike
		// Citizens, whose navigator finds a path.
		entity.moveTo(at.add((target.getX() - at.getX()) * f, (target.getY() - at.getY()) * f, (target.getZ() - at.getZ()) * f));
	}

	public List<Goal> getGoals() {
		return new ArrayList<>(goals);
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public boolean isSpawned() {
		return entity != null;
	}

	@Override
	public Entity getEntity() {
		return entity;
	}

	@Override
	public boolean spawn(Location location) {
		if (entity != null) {
			return false;
		}
		entity = new StandInEntity.Mob(server, type, location);
		say("spawned at " + StandInServer.where(location));
		return true;
	}

	@Override
	public void teleport(Location location, TeleportCause cause) {
		if (entity == null) {
			return;
		}
		entity.moveTo(location);
		say("teleported to " + StandInServer.where(location));
	}

	@Override
	public Navigator getNavigator() {
		return this;
	}

	@Override
	public GoalController getDefaultGoalController() {
		return this;
	}

	@Override
	public void setTarget(Location location) {
		if (location == null) {
			cancelNavigation();
			return;
		}
		target = location.clone();
		say("walks to " + StandInServer.where(location));
	}

	@Override
	public void cancelNavigation() {
		if (target != null) {
			target = null;
			say("stops walking");
		}
	}

	@Override
	public void addGoal(Goal goal, int priority) {
		// The priority is ignored here, unlike Citizens, whose goal controller picks among goals
		// by their priority.
		goals.add(goal);
	}

	@Override
	public void removeGoal(Goal goal) {
		goals.remove(goal);
	}

	public static class Registry implements NPCRegistry {

		private final StandInServer server;
		private final Map<Integer, StandInNPC> npcs = new LinkedHashMap<>();

		Registry(StandInServer server) {
			this.server = server;
		}

		void tick() {
			for (StandInNPC npc : new ArrayList<>(npcs.values())) {
				npc.tick();
			}
		}

		@Override
		public StandInNPC getById(int id) {
			return npcs.get(id);
		}

		public StandInNPC createNPC(EntityType type, UUID uuid, int id, String name) {
			// The UUID and the name are dropped in this stub, unlike Citizens, which gives the new
			// NPC both.
			StandInNPC npc = new StandInNPC(server, id, type);
			npcs.put(id, npc);
			return npc;
		}
	}
}
