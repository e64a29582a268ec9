/*
 * Builds the main quests menu for one player, sorting quests into four groups and placing them in
 * the order available, in progress, on cooldown, completed. A shared claimed list of quest ids
 * keeps each id to at most one entry, with precedence active first, then completed or cooldown,
 * then available, regardless of placement order. Each group is gated by its own questcreator.see.*
 * permission or operator status, and a quest claimed but hidden by a missing permission is not
 * shown in another group. The static items are shared menu controls with preset ids.
 */
package be.galribex.questcreatorlite.gui;

import be.galribex.core.User;
import be.galribex.core.gui.GUI;
import be.galribex.core.gui.ItemData;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestElement;
import be.galribex.questcreatorlite.quest.QuestSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class GUIManager
{
	
	public static final ItemData PREVIOUS_MENU_ITEM = new ItemData
			(
					"previous_menu",
					49,
					-1,
					GUI.createItem(Material.REDSTONE_TORCH_ON, 0, 1, "§7Previous menu", null)
			);
	
	public static final ItemData VALIDATE_ITEM = new ItemData
			(
					"validate",
					50,
					-1,
					GUI.createItem(Material.WOOD_BUTTON, 0, 1, "§6Validate", null)
			);
	
	public static final ItemData VALIDATE_QUEST_ITEM = new ItemData
			(
					"validate_quest",
					51,
					-1,
					GUI.createItem(Material.STONE_BUTTON, 0, 1, "§6Push quest changes", Utils.asList
							(
									"§dClick to save and apply",
									"§dthe changes you made to the quest.",
									"",
									"§7If you don't click this button",
									"§7and reload or restart the server",
									"§7or the plugin, the changes",
									"§7you made during this session",
									"§7will be lost.",
									"",
									"§7Don't spam this button, because",
									"§7it rewrites the file and it can",
									"§7be bad for performance."
							))
			);
	
	
	/**
	 * Delegates to the Player overload after Utils.getPlayer resolves the UUID.
	 */
	public QuestsGUI getFor(UUID uuid)
	{
		return getFor(Utils.getPlayer(uuid));
	}
	
	public QuestsGUI getFor(Player player)
	{
		YMLConfiguration config = QuestCreatorLite.instance().getConfiguration();
		QuestCreatorLiteUser questCreatorLiteUser = User.from(player).getPluginData(QuestCreatorLiteUser.class);
		QuestsGUI gui = new QuestsGUI
				(
						QuestCreatorLite.instance(),
						config.getString("gui.name"),
						QuestCreatorLite.instance().getPreviousPageItem(),
						QuestCreatorLite.instance().getNextPageItem()
				);
		
		// Operators pass every check regardless of permissions.
		boolean
		canProg = player.isOp() || player.hasPermission("questcreator.see.progress"),
		canCool = player.isOp() || player.hasPermission("questcreator.see.cooldown"),
		canCompl = player.isOp() || player.hasPermission("questcreator.see.completed");
		
		// Ids already assigned to a group; later passes skip them, so a quest in progress is never
		// also offered as available.
		ArrayList<String> claimed = new ArrayList<String>();
		// LinkedHashSet keeps insertion order and drops items equal under ItemData.equals.
		LinkedHashSet<ItemData> 
		progress = new LinkedHashSet<ItemData>(),
		completed = new LinkedHashSet<ItemData>(),
		cooldown = new LinkedHashSet<ItemData>(),
		available = new LinkedHashSet<ItemData>();
		
		
		for(Quest quest : questCreatorLiteUser.getActiveQuests())
		{
			// A player in two runs of the same quest gets one entry, from the first run returned;
			// the id is claimed even when the item is hidden by permission or settings.
			if(!claimed.contains(quest.getSettings().getId()))
			{
				claimed.add(quest.getSettings().getId());
				if
				(
						canProg
						&&
						quest.getSettings().canUse()
						&&
						quest.getSettings().isGuiEnabled()
				)
				{
					QuestElement current = quest.getCurrentElement();
					String
					currentObjective = current != null && current.getDisplayName() != null ? current.getDisplayName() : "...",
					progression = Utils.round(quest.getCurrentObjectiveProgression().get());
					// -1 marks a missing objective, so goal and progression both show "-".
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
					ItemData item = quest.getSettings().getGuiProgress();
					// Unlike the selector menus, the clone keeps the template's id, slot and
					// chance.
					ItemData clone = new ItemData
					(
							item.getId(),
							item.getSlot(),
							item.getChance(),
							item.getItem(null, new String[] {
									"$NAME", quest.getSettings().getDisplayName(),
									"$DESCRIPTION", Utils.asNiceString(quest.getSettings().getDescription(), true).replace(",", ""),
									"$OBJECTIVE", currentObjective,
									"$CURRENT", currentObjective,
									"$PROGRESSION", progression,
									"$PROGRESS", progression,
									"$GOAL", goal,
							})
					);
					progress.add(clone);
				}
			}
		}
		
		for(String id : questCreatorLiteUser.getCompletedQuestsIds())
		{
			// Quests that are unusable or GUI-disabled are not claimed here, yet the available
			// pass checks the same conditions and skips them too.
			if(!claimed.contains(id))
			{
				QuestSettings data = QuestCreatorLite.instance().getQuest(id);
				int completions = questCreatorLiteUser.getCompletedQuestTimes(id);
				if(data != null && data.canUse() && data.isGuiEnabled())
				{
					// Reaching max completions wins over an active cooldown, e.g. max 3 with 3
					// completions shows as completed even while cooling down; below the max a
					// future cooldown end claims the quest, otherwise it falls through to
					// available.
					if(completions >= data.getMaxCompletions())
					{
						claimed.add(id);
						if(canCompl)
						{
							ItemData item = data.getGuiCompleted();
							ItemData clone = new ItemData
							(
									item.getId(),
									item.getSlot(),
									item.getChance(),
									item.getItem(null, new String[] {
											"$NAME", data.getDisplayName(),
											"$DESCRIPTION", Utils.asNiceString(data.getDescription(), true).replace(",", ""),
											"$COMPLETIONS", completions + "",
											"$COMPLETED", completions + "",
											"$PLURAL", completions > 1 ? "s" : "",
									})
							);
							completed.add(clone);
						}
					}
					else if(questCreatorLiteUser.getCooldownEnd(id) > System.currentTimeMillis())
					{
						claimed.add(id);
						if(canCool)
						{
							// $COOLDOWN gets the remaining time, end minus now in milliseconds,
							// formatted by Utils.formatDurationMillis; $PLURAL here comes from
							// Utils.getPlural instead of the inline rule.
							ItemData item = data.getGuiCooldown();
							ItemData clone = new ItemData
							(
									item.getId(),
									item.getSlot(),
									item.getChance(),
									item.getItem(null, new String[] {
											"$NAME", data.getDisplayName(),
											"$DESCRIPTION", Utils.asNiceString(data.getDescription(), true).replace(",", ""),
											"$COMPLETIONS", completions + "",
											"$COMPLETED", completions + "",
											"$PLURAL", Utils.getPlural(completions),
											"$COOLDOWN", Utils.formatDurationMillis(questCreatorLiteUser.getCooldownEnd(id) - System.currentTimeMillis())
									})
							);
							cooldown.add(clone);
						}
					}
				}
			}
		}
		
		// Available covers every usable, GUI-enabled quest not yet claimed, including ones
		// completed fewer times than the max and not cooling down.
		if(player.isOp() || player.hasPermission("questcreator.see.available"))
		{
			for(QuestSettings data : QuestCreatorLite.instance().getQuests())
			{
				if(data.canUse() && data.isGuiEnabled() && !claimed.contains(data.getId()))
				{
					claimed.add(data.getId());
					int completions = questCreatorLiteUser.getCompletedQuestTimes(data.getId());
					ItemData item = data.getGuiAvailable();
					ItemData clone = new ItemData
					(
							item.getId(),
							item.getSlot(),
							item.getChance(),
							item.getItem(null, new String[] {
									"$NAME", data.getDisplayName(),
									"$DESCRIPTION", Utils.asNiceString(data.getDescription(), true).replace(",", ""),
									"$COMPLETIONS", completions + "",
									"$COMPLETED", completions + "",
									"$PLURAL", completions > 1 ? "s" : "",
							})
					);
					available.add(clone);
				}
			}
		}
		
		// This placement order, not the classification order above, decides the menu order:
		// available first, completed last.
		for(ItemData item : available)
		{
			gui.getFirstEmptyPage(true).addItem(item);
		}
		for(ItemData item : progress)
		{
			gui.getFirstEmptyPage(true).addItem(item);
		}
		for(ItemData item : cooldown)
		{
			gui.getFirstEmptyPage(true).addItem(item);
		}
		for(ItemData item : completed)
		{
			gui.getFirstEmptyPage(true).addItem(item);
		}
		// Guarantees at least one page so the returned menu can open page 1.
		if(gui.getPages().size() == 0)
		{
			gui.createNewPage();
		}
		
		gui.updateAll();
		return gui;
	}
}
