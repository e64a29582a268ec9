// Stand-in for the Citizens 2 API: net.citizensnpcs.api.event.NPCClickEvent, a player clicks an NPC.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;

/**
 * Not Cancellable here, unlike the Citizens event.
 */
public abstract class NPCClickEvent extends NPCEvent {

	private final Player clicker;

	protected NPCClickEvent(NPC npc, Player clicker) {
		super(npc);
		this.clicker = clicker;
	}

	public Player getClicker() {
		return clicker;
	}
}
