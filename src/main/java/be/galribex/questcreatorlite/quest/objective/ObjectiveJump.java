/*
 * Counts jumps by the quest's player, detected from the vertical change in each move event, and
 * reports completion once the configured amount is reached. loadSettings reads the amount, and
 * getGoal returns it as the target.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class ObjectiveJump extends ObjectiveEvent<PlayerMoveEvent>
{
	private int amount;
	
	public boolean loadSettings(YMLConfiguration config, String path)
	{
		this.amount = config.getInt(path + ".amount");
		// A zero or negative amount rejects the settings.
		return amount > 0;
	}
	
	public double getGoal()
	{
		return this.amount;
	}
	
	public boolean hasAlreadyCompleted(Player p) {
		return false;
	}

	public QuestUpdateResult update(PlayerMoveEvent event, Quest quest, ObjectiveProgression progress) 
	{
		QuestUpdateResult result = QuestUpdateResult.NONE;
		// a vertical gain of at least 0.419 in one move counts as a jump
		if(quest.isPlayer(event.getPlayer()) && event.getTo().getY()-event.getFrom().getY() >= 0.419) 
		{
			progress.add(1d);
			result = QuestUpdateResult.PROGRESS_MADE;
		}
		// Completion follows the stored total, so once progress reaches amount, every later move
		// event returns PROGRESS_COMPLETED.
		return progress.get() >= this.amount ? QuestUpdateResult.PROGRESS_COMPLETED : result;
	}
	
}
