/*
 * Keeps a static per-NPC list of custom goals; cleanup detaches each goal that reports it is over,
 * or every goal when forced, from the NPC's default goal controller.
 */
package be.galribex.questcreatorlite.util;

import be.galribex.core.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import net.citizensnpcs.api.ai.Goal;
import net.citizensnpcs.api.npc.NPC;

public class CitizensUtils {

	private static HashMap<NPC, ArrayList<CustomGoal>> goals = new HashMap<>();

	public static void addGoal(NPC npc, CustomGoal goal) {
		if(goals.containsKey(npc)) {
			goals.get(npc).add(goal);
		}
		else {
			goals.put(npc, Utils.asList(goal));
		}
	}

	public static void cleanupNpcGoals(boolean force) {
		for(NPC npc : Utils.asList(goals.keySet())) {
			ArrayList<CustomGoal> goals = CitizensUtils.goals.get(npc);
			for(CustomGoal goal : Utils.asList(goals)) {
				if(!goal.isOver() && !force) {
					continue;
				}
				if(!goal.isOver()) {
					goal.forceOver();
				}
				npc.getDefaultGoalController().removeGoal((Goal) goal);
				// Move goals also cancel the NPC's current navigation.
				if(goal instanceof CustomMoveToGoal) {
					npc.getNavigator().cancelNavigation();
				}
				goals.remove(goal);
			}
			// NPCs with no goals left are dropped from the map.
			if(goals.isEmpty()) {
				CitizensUtils.goals.remove(npc);
			}
		}
	}
}
