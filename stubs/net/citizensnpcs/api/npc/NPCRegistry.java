// Stand-in for the Citizens 2 API: net.citizensnpcs.api.npc.NPCRegistry.
package net.citizensnpcs.api.npc;

public interface NPCRegistry {

	// Null when no NPC has that id.
	NPC getById(int id);
}
