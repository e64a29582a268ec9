// Stand-in for the Citizens 2 API: net.citizensnpcs.api.ai.GoalController, an NPC's goals by priority.
package net.citizensnpcs.api.ai;

public interface GoalController {

	void addGoal(Goal goal, int priority);

	void removeGoal(Goal goal);
}
