/*
 * Lets a sender reset progression on one completed quest of a target, chosen through a GUI of
 * completed quests. The permission rule mirrors the other target commands, with
 * questcreator.reset.others. Inside the callback the chosen id is cleared from the completed list
 * and the data saved, then both players are told when they differ.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.Core;
import be.galribex.core.User;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.gui.CompletedQuestSelectorGUI;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ArgReset extends CommandPattern{

	public ArgReset() {
		/*
		 * /quests reset [player]
		 * Permission : questcreator.reset
		 */
		super("reset [player]$null%player", "reset progression", "questcreator.reset", true);
	}

	@Override
	public void perform(final CommandCall call) {
		final Player sender = call.getSenderAsPlayer();
		final OfflinePlayer target = call.getArgAsOfflinePlayer(this, 1);
		// This data object is captured by the GUI callback below, so the reset is applied to it.
		final QuestCreatorLiteUser data = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		final boolean self = sender.getUniqueId().equals(target.getUniqueId());
		if(!self && !sender.isOp() && !sender.hasPermission("questcreator.reset.others")) {
			Core.instance().getLocale().getMessage("error_no_permission").send(sender);
			return;
		}
		// Checked before opening so that an empty selection GUI is never shown.
		if(data.getCompletedQuests().isEmpty()) {
			QuestCreatorLite.instance().getLocale().getMessage("quest_none_completed").send(sender);
		}else {
			CompletedQuestSelectorGUI.open(sender, target, "Select a quest to reset progression", new CompletedQuestSelectorGUI.Performer() {
				@Override
				public void perform(final String id) {
					// clearCompletedQuest returns the data object so save can be chained; saving
					// at once writes the reset.
					data.clearCompletedQuest(id).save();
					// When getQuest returns null for this id, the raw id is shown in the messages
					// instead of a display name.
					final QuestSettings settings = QuestCreatorLite.instance().getQuest(id);
					if(!self){
						QuestCreatorLite.instance().getLocale().getMessage("quest_reset_by")
							.send(target, "$QUEST", (settings == null ? id : settings.getDisplayName()), "$AUTHOR", sender.getName());
						QuestCreatorLite.instance().getLocale().getMessage("quest_reset_author")
							.send(sender, "$QUEST", (settings == null ? id : settings.getDisplayName()), "$PLAYER", target.getName());
					}
				}
			});
		}	
	}
}
