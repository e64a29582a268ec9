/*
 * Tracks crafted items against a list of item settings, each with its own id and required amount.
 * update adds the amount of each matching crafted stack to a per-id progress entry through
 * addDeep. It completes only when every entry's progress reaches its own amount. getGoal returns
 * the sum of all required amounts, which loadSettings accumulates while it builds the list.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.gui.ItemSettings;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class ObjectiveItemCraft extends ObjectiveEvent<CraftItemEvent>
{
	
	/**
	 * Filled only by loadSettings; each entry's id keys its progress entry.
	 */
	private ArrayList<ItemSettings> items = new ArrayList<>();
	/**
	 * Sum of every entry's amount. It is exposed by getGoal but not used by update.
	 */
	private int totalAmount = 0;
	
	public boolean loadSettings(YMLConfiguration config, String path) 
	{
		// A single .item key takes precedence over an .items section. When neither exists, the
		// list stays empty and loadSettings still returns true. With an empty list, update returns
		// PROGRESS_COMPLETED for any craft by the quest's player.
		if(config.contains(path + ".item"))
		{
			ItemSettings item = new ItemSettings(config, path + ".item");
			this.items.add(item);
			this.totalAmount += item.getAmount();
		}
		else if(config.contains(path + ".items"))
		{
			for(String key : config.getKeysForSection(path + ".items", false))
			{
				ItemSettings item = new ItemSettings(config, path + ".items." + key);
				this.items.add(item);
				this.totalAmount += item.getAmount();
			}
			return true;
		}
		return true;
	}
	
	public double getGoal() 
	{
		return this.totalAmount;
	}
	
	public boolean hasAlreadyCompleted(Player player) 
	{
		return false;
	}

	public QuestUpdateResult update(CraftItemEvent event, Quest quest, ObjectiveProgression progress) 
	{
		QuestUpdateResult result = QuestUpdateResult.NONE;
		// The crafted result stack; its amount is added once per event, so a recipe yielding 4
		// items adds 4.
		ItemStack item = event.getCurrentItem();
		// whoClicked is a HumanEntity, so it is cast to Player only after the type check.
		if(!Utils.instanceOf(event.getWhoClicked(), Player.class) || !quest.isPlayer(((Player) event.getWhoClicked()))) { return QuestUpdateResult.NONE; }
		for(ItemSettings it : this.items) {
			// A crafted stack that matches several entries adds its amount to each of them.
			if(it.equalsTo(item)) 
			{
				progress.addDeep(it.getId(), item.getAmount());
				result = QuestUpdateResult.PROGRESS_MADE;
			}
		}
		// completed only once every item has reached its amount
		for(ItemSettings settings : this.items) {
			if(progress.getDeep(settings.getId()) < settings.getAmount()) {
				return result;
			}
		}
		return QuestUpdateResult.PROGRESS_COMPLETED;
	}

}
