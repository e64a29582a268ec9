// Stand-in for the Citizens 2 API: net.citizensnpcs.api.ai.goals.MoveToGoal, a goal to walk an NPC to a place.
package net.citizensnpcs.api.ai.goals;

import net.citizensnpcs.api.ai.Goal;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;

public class MoveToGoal implements Goal {

	private final NPC npc;
	private final Location target;

	public MoveToGoal(NPC npc, Location target) {
		this.npc = npc;
		this.target = target;
	}

	public NPC getNPC() {
		return npc;
	}

	public Location getTarget() {
		return target;
	}
}
