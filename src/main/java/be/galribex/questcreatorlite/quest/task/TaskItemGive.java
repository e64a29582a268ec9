/*
 * Gives the player one or several configured items, read from either a single item key or a list
 * key. Items that do not fit in the inventory are dropped at the player's location.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.gui.ItemData;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TaskItemGive implements Task {

	private ArrayList<ItemData> items = new ArrayList<>();

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		// The single item key wins when both keys exist; with neither, the list stays empty,
		// execute gives nothing, and loading still reports success.
		if (config.contains(path + ".item")) 
			this.items.add(config.getItem(path + ".item", "", ""));
		else if (config.contains(path + ".items")) 
			this.items.addAll(config.getItems(path + ".items", "", ""));
		return true;
	}

	@Override
	public void execute(Quest quest, Player player) {
		// Whatever does not fit in a full inventory is dropped at the player.
		for (ItemData item : items) 
			for (ItemStack left : player.getInventory().addItem(item.getItem()).values())
				player.getWorld().dropItemNaturally(player.getLocation(), left);
		// Resends the inventory to the client so the added items show at once.
		player.updateInventory();
	}

	@Override
	public boolean updateIndirect(Quest quest) {
		return false;
	}

	@Override
	public boolean isIndirect() {
		return false;
	}

	@Override
	public boolean allowCoopExecution() {
		return false;
	}

}
