// Stand-in for the Citizens 2 API: net.citizensnpcs.api.npc.NPC.
package net.citizensnpcs.api.npc;

import net.citizensnpcs.api.ai.GoalController;
import net.citizensnpcs.api.ai.Navigator;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public interface NPC {

	int getId();

	boolean isSpawned();

	// Null while not spawned.
	Entity getEntity();

	boolean spawn(Location location);

	void teleport(Location location, TeleportCause cause);

	Navigator getNavigator();

	GoalController getDefaultGoalController();
}
