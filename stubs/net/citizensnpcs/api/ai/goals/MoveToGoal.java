// Stand-in for the Citizens 2 API: net.citizensnpcs.api.ai.goals.MoveToGoal, a goal to walk an NPC to a place.
package net.citizensnpcs.api.ai.goals;

import net.citizensnpcs.api.ai.Goal;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;

public class MoveToGoal implements Goal {

	/**
	 * Both arguments are ignored here, while the Citizens goal keeps them.
	 */
	public MoveToGoal(NPC npc, Location target) {
	}
}
