/*
 * Counts block placements by the quest's player that match a configured block type and data value,
 * and reports completion once the count reaches the configured amount. loadSettings fills the
 * fields that update compares against, and getGoal returns the target amount.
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
import org.bukkit.event.block.BlockPlaceEvent;

public class ObjectiveBlockPlace extends ObjectiveEvent<BlockPlaceEvent>
{
	
	private Material type;
	private byte data;
	private int amount;
	
	public boolean loadSettings(YMLConfiguration config, String path) 
	{
		this.type = config.getMaterial(path + ".block_type", null);
		// Without a block_data key, data is -1 and is passed to Utils.typeCheck unchanged.
		this.data = config.getByte(path + ".block_data", (byte) -1);
		this.amount = config.getInt(path + ".amount");
		// A zero or negative amount makes loadSettings report the settings as unusable.
		return amount > 0;
	}
	
	public double getGoal() 
	{
		return this.amount;
	}
	
	public boolean hasAlreadyCompleted(Player p) { 
		return false;
	}

	public QuestUpdateResult update(BlockPlaceEvent event, Quest quest, ObjectiveProgression progress) 
	{
		QuestUpdateResult result = QuestUpdateResult.NONE;
		if(quest.isPlayer(event.getPlayer()) && Utils.typeCheck(event.getBlock(), this.type, this.data)) 
		{
			progress.add(1d);
			result = QuestUpdateResult.PROGRESS_MADE;
		}
		// The returned value depends on the stored total, not on this event. For example, with
		// amount 10 and progress already 10, any placement returns PROGRESS_COMPLETED.
		return progress.get() >= this.amount ? QuestUpdateResult.PROGRESS_COMPLETED : result;
	}

}
