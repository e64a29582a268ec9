/*
 * Paged chest menu listing a target player's active quests so a viewer can pick one, which is then
 * handed to a caller-supplied Performer. open builds one item per quest, tagged with the id
 * "quest_" plus the quest's UUID, and onClick parses that tag back to look the quest up among
 * active quests. Items use the quest's progress template with placeholders filled, or fall back to
 * plain paper named after the quest. Page 1 is opened even when the target has no active quests.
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
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestElement;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ActiveQuestSelectorGUI extends MultipleGUI
{
	private Performer performer;
	
	public ActiveQuestSelectorGUI(PyrPlugin plugin, String name, ItemData itemPreviousPage, ItemData itemNextPage, Performer performer)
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
		// Clicks on empty slots or on items without an id are ignored.
		if(clickedData == null || clickedData.getId() == null) { return; }
		if(clickedData.getId().startsWith("quest_"))
		{
			// substring(6) strips the six-character "quest_" prefix to recover the UUID; if the
			// quest is no longer active the lookup yields null and the click does nothing.
			Quest quest = QuestCreatorLite.instance().getActiveQuest(UUID.fromString(clickedData.getId().substring(6)));
			if(quest != null)
			{
				// The inventory is closed before perform runs.
				player.closeInventory();
				performer.perform(quest);
			}
		}
	}

	@Override
	public void preload(GUI page, int pageNumber) {}
	
	public static interface Performer
	{
		public void perform(Quest quest);
	}
	
	public static void open(Player player, OfflinePlayer target, String name, Performer performer)
	{
		ActiveQuestSelectorGUI gui =
				new ActiveQuestSelectorGUI(
						QuestCreatorLite.instance(),
						name,
						QuestCreatorLite.instance().getConfiguration().getItem("gui.previous_page_item", "", ""),
						QuestCreatorLite.instance().getConfiguration().getItem("gui.next_page_item", "", ""),
						performer);
		QuestCreatorLiteUser questCreatorLiteUser = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		for(Quest quest : questCreatorLiteUser.getActiveQuests())
		{
			// Shows "..." when there is no current element or it has no display name.
			QuestElement current = quest.getCurrentElement();
			String
			currentObjective = current != null && current.getDisplayName() != null ? current.getDisplayName() : "...",
			progression = Utils.round(quest.getCurrentObjectiveProgression().get());
			// -1 marks a missing objective, in which case both goal and progression show "-"; a
			// real goal of exactly -1 is treated the same way.
			double goalnb = current != null && current.getObjective() != null ? current.getObjective().getGoal() : -1;
			String goal;
			if(goalnb == -1)
			{
				goal = "-";
				progression = "-";
			}
			else
			{
				goal = Utils.round(goalnb);
			}
			// Quests without a progress template still appear, as paper named after the quest in
			// green.
			if(quest.getSettings().getGuiProgress() == null)
			{
				gui.getFirstEmptyPage(true).addItem(new ItemData("quest_" + quest.getUniqueId(), -1, -1, GUI.createItem(
						Material.PAPER,
						0,
						1,
						"§a" + quest.getSettings().getDisplayName(),
						null)));
				continue;
			}
			ItemData item = quest.getSettings().getGuiProgress();
			// The clone carries the "quest_" id the click handler needs; $OBJECTIVE and $CURRENT,
			// and $PROGRESSION and $PROGRESS, are given the same values, and commas are removed
			// from the description.
			ItemData clone = new ItemData(
					"quest_" + quest.getUniqueId(),
					-1,
					-1,
					item.getItem(null, new String[] {
							"$NAME", quest.getSettings().getDisplayName(),
							"$DESCRIPTION", Utils.asNiceString(quest.getSettings().getDescription(), true).replace(",", ""),
							"$OBJECTIVE", currentObjective,
							"$CURRENT", currentObjective,
							"$PROGRESSION", progression,
							"$PROGRESS", progression,
							"$GOAL", goal,
					}));
			gui.getFirstEmptyPage(true).addItem(clone);
		}
		// Ensures page 1 exists so the open call below works with no active quests.
		if(gui.getPages().isEmpty())
		{
			gui.createNewPage();
		}
		gui.updateAll();
		gui.getPage(1).open(player, false);
	}
}
