// Stand-in for the Citizens 2 API: net.citizensnpcs.api.event.NPCLeftClickEvent.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;

public class NPCLeftClickEvent extends NPCClickEvent {

	public NPCLeftClickEvent(NPC npc, Player clicker) {
		super(npc, clicker);
	}
}
