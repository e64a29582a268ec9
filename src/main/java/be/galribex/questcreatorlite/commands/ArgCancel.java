/*
 * Handles the cancel subcommand. It resolves a target player, who may be the sender, and lets
 * acting on someone else through only with op status or an extra permission. It then opens a GUI
 * listing the target's active quests. The chosen quest is stopped inside the GUI callback, so
 * nothing is stopped until the sender picks one.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.Core;
import be.galribex.core.User;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.gui.ActiveQuestSelectorGUI;
import be.galribex.questcreatorlite.quest.Quest;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ArgCancel extends CommandPattern{

	public ArgCancel() {
		/*
		 * /quests cancel
		 * Permission : questcreator.cancel
		 */
		super("cancel|stop [player]$null%player", "cancel an active quest", "questcreator.cancel", true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player sender = call.getSenderAsPlayer();
		final OfflinePlayer target = call.getArgAsOfflinePlayer(this, 1);
		// The plugin data is loaded before the permission check, so it is fetched even when the
		// check then refuses the call.
		final QuestCreatorLiteUser data = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		// Check permission
		final boolean self = sender.getUniqueId().equals(target.getUniqueId());
		// Acting on oneself needs no extra check; for another target, either op status or
		// questcreator.cancel.others is enough.
		if(!self && !sender.isOp() && !sender.hasPermission("questcreator.cancel.others")) {
			Core.instance().getLocale().getMessage("error_no_permission").send(sender);
			return;
		}
		if(data.getActiveQuests().isEmpty()) {
			QuestCreatorLite.instance().getLocale().getMessage("quest_none").send(sender);
		}else {
			// The target's name is added to the title only when cancelling for someone else; a
			// self-cancel shows the plain "Select a quest to cancel".
			ActiveQuestSelectorGUI.open(sender, target, "Select a quest to cancel" + (self ? "" : " for " + target.getName()), new ActiveQuestSelectorGUI.Performer() {
				@Override
				public void perform(Quest quest) {
					// Stop quest
					quest.stop(Quest.StopCause.COMMAND, false, false);
					// Send feedbacks
					if(!self){
						// Both players are told only when sender and target differ; a self-cancel
						// sends no message from here.
						QuestCreatorLite.instance().getLocale().getMessage("quest_cancel_by")
								.send(target, "$QUEST", quest.getSettings().getDisplayName(), "$AUTHOR", sender.getName());
						QuestCreatorLite.instance().getLocale().getMessage("quest_cancel_author")
								.send(sender, "$QUEST", quest.getSettings().getDisplayName(), "$PLAYER", target.getName());
					}
				}
			});
		}
	}
}
