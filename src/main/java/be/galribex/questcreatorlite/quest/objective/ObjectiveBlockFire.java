/*
 * Counts ignitions of matching blocks caused by the quest's player, and reports completion once
 * the count reaches the configured amount. loadSettings fills the type, data and amount that
 * update tests against, and getGoal returns that amount.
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
import org.bukkit.event.block.BlockIgniteEvent;

public class ObjectiveBlockFire extends ObjectiveEvent<BlockIgniteEvent>
{
		
	private Material type;
	private byte data;
	private int amount;
	
	public boolean loadSettings(YMLConfiguration config, String path) 
	{
		this.type = config.getMaterial(path + ".block_type", null);
		// An absent block_data key leaves data at -1, which Utils.typeCheck receives as is.
		this.data = config.getByte(path + ".block_data", (byte) -1);
		this.amount = config.getInt(path + ".amount");
		// The settings are rejected when amount is zero or negative.
		return amount > 0;
	}
	
	public double getGoal() 
	{
		return this.amount;
	}
	
	public boolean hasAlreadyCompleted(Player p) { 
		return false;
	}

	public QuestUpdateResult update(BlockIgniteEvent event, Quest quest, ObjectiveProgression progress) 
	{
		QuestUpdateResult result = QuestUpdateResult.NONE;
		// Bukkit reports no player for ignitions from sources such as lava, lightning or spreading
		// fire. The null test runs first, so isPlayer is never given null.
		if(event.getPlayer() != null && quest.isPlayer(event.getPlayer()) && Utils.typeCheck(event.getBlock(), this.type, this.data)) 
		{
			progress.add(1d);
			result = QuestUpdateResult.PROGRESS_MADE;
		}
		// The result comes from the stored total, so a progress already at or above amount returns
		// PROGRESS_COMPLETED even when this ignition did not match.
		return progress.get() >= this.amount ? QuestUpdateResult.PROGRESS_COMPLETED : result;
	}

}
