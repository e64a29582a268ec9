/*
 * Counts block breaks by the quest's player that match a configured block type and data value, and
 * reports completion once the count reaches the configured amount. loadSettings must run first,
 * since update compares each event against the fields it fills and getGoal exposes the same amount
 * as the target.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;

public class ObjectiveBlockBreak extends ObjectiveEvent<BlockBreakEvent>
{
	private Material type;
	private byte data;
	private int amount;
	
	public boolean loadSettings(YMLConfiguration config, String path) 
	{
		this.type = config.getMaterial(path + ".block_type", null);
		// A missing block_data key leaves data at -1, which is handed unchanged to Utils.typeCheck
		// alongside the type.
		this.data = config.getByte(path + ".block_data", (byte) -1);
		this.amount = config.getInt(path + ".amount");
		// A zero or negative amount makes loadSettings return false, marking these settings as
		// unusable.
		return amount > 0;
	}
	
	public double getGoal() 
	{
		return this.amount;
	}
	
	public boolean hasAlreadyCompleted(Player p) { 
		return false;
	}

	public QuestUpdateResult update(BlockBreakEvent event, Quest quest, ObjectiveProgression progress) 
	{
		QuestUpdateResult result = QuestUpdateResult.NONE;
		if(quest.isPlayer(event.getPlayer()) && Utils.typeCheck(event.getBlock(), this.type, this.data)) 
		{
			progress.add(1d);
			result = QuestUpdateResult.PROGRESS_MADE;
		}
		// Completion is judged from the stored total and not from whether this event matched. With
		// amount 3, a match that moves progress from 2 to 3 returns PROGRESS_COMPLETED, and so
		// does a non-matching break while progress is already 3.
		return progress.get() >= this.amount ? QuestUpdateResult.PROGRESS_COMPLETED : result;
	}

}
