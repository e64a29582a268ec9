/*
 * Citizens move-to goal that is over when the NPC is despawned or within a distance of 1 of its
 * target; forcing it places the NPC on the target.
 */
package be.galribex.questcreatorlite.util;

import be.galribex.core.util.Utils;

import net.citizensnpcs.api.ai.goals.MoveToGoal;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CustomMoveToGoal extends MoveToGoal implements CustomGoal {

	private NPC npc;
	private Location target;

	public CustomMoveToGoal(NPC npc, Location target) {
		super(npc, target);
		this.npc = npc;
		this.target = target;
	}

	@Override
	public boolean isOver() {
		return !npc.isSpawned() || Utils.distance(npc.getEntity().getLocation(), target) <= 1;
	}

	@Override
	public void forceOver() {
		if(npc.isSpawned()) {
			npc.teleport(target, PlayerTeleportEvent.TeleportCause.PLUGIN);
		}
		else {
			// A despawned NPC is spawned directly at the target rather than teleported.
			npc.spawn(target);
		}
	}
}
