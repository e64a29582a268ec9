/*
 * Counts distance walked for a quest: every move event by the quest's player adds the
 * straight-line length of that move to the progression, and the configured distance is both the
 * goal and the completion threshold.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class ObjectiveWalk extends ObjectiveEvent<PlayerMoveEvent> {

	private double distance;

	@Override
	public boolean loadSettings(YMLConfiguration data, String base) {
		this.distance = data.getDouble(base + ".distance");
		return this.distance > 0.0D;
	}

	@Override
	public double getGoal() {
		return this.distance;
	}

	@Override
	public boolean hasAlreadyCompleted(Player p) {
		return false;
	}

	@Override
	public Quest.QuestUpdateResult update(PlayerMoveEvent e, Quest quest, ObjectiveProgression progression) {
		Quest.QuestUpdateResult result = Quest.QuestUpdateResult.NONE;
		if(quest.isPlayer(e.getPlayer())) {
			// Moving from (0,64,0) to (3,64,4) adds 5.0.
			progression.add(e.getFrom().distance(e.getTo()));
			result = Quest.QuestUpdateResult.PROGRESS_MADE;
		}
		// Checked after adding, so the step that crosses the goal reports completion: with a goal
		// of 10 and a total of 8, a 3-block step reaches 11.
		if(progression.get() >= this.distance) result = Quest.QuestUpdateResult.PROGRESS_COMPLETED;
		return result;
	}

}
