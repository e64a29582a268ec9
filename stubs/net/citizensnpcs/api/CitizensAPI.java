// Stand-in for the Citizens 2 API: net.citizensnpcs.api.CitizensAPI, static access to the NPC registry (the stand-in server sets it).
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {

	private static NPCRegistry registry;

	private CitizensAPI() {
	}

	/**
	 * Null until set here, while Citizens throws when it has no implementation.
	 */
	public static NPCRegistry getNPCRegistry() {
		return registry;
	}

	// Citizens sets its implementation when it loads; here the stand-in server does.
	public static void setNPCRegistry(NPCRegistry npcRegistry) {
		registry = npcRegistry;
	}
}
