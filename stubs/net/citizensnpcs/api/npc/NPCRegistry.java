// Stand-in for the Citizens 2 API: net.citizensnpcs.api.npc.NPCRegistry.
package net.citizensnpcs.api.npc;

import java.util.UUID;

import org.bukkit.entity.EntityType;

public interface NPCRegistry {

	// Null when no NPC has that id.
	NPC getById(int id);

	NPC createNPC(EntityType type, UUID uuid, int id, String name);
}
