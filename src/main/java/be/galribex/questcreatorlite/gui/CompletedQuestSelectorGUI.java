/*
 * Paged menu listing the quest ids a target player has completed and handing the picked id to a
 * caller-supplied Performer. Each entry is tagged "quest_" plus the id and onClick strips that
 * prefix, so unlike the active-quest selector the raw id string is passed on and entries for
 * quests whose settings are not loaded stay selectable. Entries use the quest's completed template
 * filled with completion counts, plain green-named paper when there is no template, or a grey
 * "Invalid quest" item when the settings are missing. Page 1 opens even when nothing is listed.
 */
package be.galribex.questcreatorlite.gui;

import be.galribex.core.PyrPlugin;
import be.galribex.core.User;
import be.galribex.core.gui.GUI;
import be.galribex.core.gui.ItemData;
import be.galribex.core.gui.MultipleGUI;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CompletedQuestSelectorGUI extends MultipleGUI
{
	private Performer performer;
	
	public CompletedQuestSelectorGUI(PyrPlugin plugin, String name, ItemData itemPreviousPage, ItemData itemNextPage, Performer performer)
	{
		super(
				plugin,
				name,
				54,
				53,
				false,
				true,
				GUI.DuplicateTolerance.DISALLOW,
				itemPreviousPage,
				itemNextPage);
		this.performer = performer;
	}

	@Override
	protected void onClose(InventoryCloseEvent event, GUI page, int pageNumber, Player player) {}

	@Override
	protected void onCloseDisable(Inventory inventory, GUI page, int pageNumber, Player player) {}

	@Override
	public void onClick(InventoryClickEvent event, GUI page, int pageNumber, Player player, GUI.InventoryClickType clickType, ItemStack clickedStack, ItemData clickedData, ItemStack cursorStack, ItemData cursorData)
	{
		if(clickedData == null || clickedData.getId() == null) { return; }
		if(clickedData.getId().startsWith("quest_"))
		{
			player.closeInventory();
			// Strips the six-character "quest_" prefix; the id is passed on without checking that
			// the quest exists.
			performer.perform(clickedData.getId().substring(6));
		}
	}

	@Override
	public void preload(GUI page, int pageNumber) {}
	
	public static interface Performer
	{
		public void perform(String id);
	}
	
	public static void open(Player player, OfflinePlayer target, String name, Performer performer)
	{
		CompletedQuestSelectorGUI gui =
				new CompletedQuestSelectorGUI(
						QuestCreatorLite.instance(),
						name,
						QuestCreatorLite.instance().getConfiguration().getItem("gui.previous_page_item", "", ""),
						QuestCreatorLite.instance().getConfiguration().getItem("gui.next_page_item", "", ""),
						performer);
		QuestCreatorLiteUser questCreatorLiteUser = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		for(String id : questCreatorLiteUser.getCompletedQuestsIds())
		{
			QuestSettings data = QuestCreatorLite.instance().getQuest(id);
			// Missing settings are still listed so the id stays visible and clickable.
			if(data == null)
			{
				gui.getFirstEmptyPage(true).addItem(new ItemData("quest_" + id, -1, -1, GUI.createItem(
						Material.PAPER,
						0,
						1,
						"§7Invalid quest : " + id,
						null)));
				continue;
			}
			if(data.getGuiCompleted() == null)
			{
				gui.getFirstEmptyPage(true).addItem(new ItemData("quest_" + id, -1, -1, GUI.createItem(
						Material.PAPER,
						0,
						1,
						"§a" + data.getDisplayName(),
						null)));
				continue;
			}
			ItemData item = data.getGuiCompleted();
			// $PLURAL is "s" only above one completion, e.g. 1 gives "" and 3 gives "s";
			// $COMPLETIONS and $COMPLETED both get the count.
			int completions = questCreatorLiteUser.getCompletedQuestTimes(id);
			ItemData clone = new ItemData(
					"quest_" + id,
					-1,
					-1,
					item.getItem(null, new String[] {
							"$NAME", data.getDisplayName(),
							"$DESCRIPTION", Utils.asNiceString(data.getDescription(), true).replace(",", ""),
							"$COMPLETIONS", completions + "",
							"$COMPLETED", completions + "",
							"$PLURAL", completions > 1 ? "s" : "",
					}));
			gui.getFirstEmptyPage(true).addItem(clone);
		}
		// Ensures page 1 exists before opening when the player has no completions.
		if(gui.getPages().isEmpty())
		{
			gui.createNewPage();
		}
		gui.updateAll();
		gui.getPage(1).open(player, false);
	}
}
