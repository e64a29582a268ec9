/*
 * Stops every active quest of a target player at once, using the same self-or-permission rule as
 * single cancel but checking questcreator.cancelall.others. Unlike cancel, each stopped quest
 * sends one message to the target and one to the sender even when they are the same player. A
 * self-cancel of three quests therefore yields six messages.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.Core;
import be.galribex.core.User;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.core.messenger.Message;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.Quest;

import java.util.ArrayList;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ArgCancelall extends CommandPattern{

	public ArgCancelall() {
		/*
		 * /quests cancelall
		 * Permission : quest.cancelall
		 */
		super("cancelall|stopall [player]$null%player", "cancel all active quests", "quest.cancelall", true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player sender = call.getSenderAsPlayer();
		final OfflinePlayer target = call.getArgAsOfflinePlayer(this, 1);
		final String author = sender.getName();
		// Both locale messages are fetched once here and reused for every quest in the loop.
		final Message message = QuestCreatorLite.instance().getLocale().getMessage("quest_cancel_by");
		final Message messageAuthor = QuestCreatorLite.instance().getLocale().getMessage("quest_cancel_author");
		final QuestCreatorLiteUser data = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		// The loop below walks this list exactly as getActiveQuests returns it.
		final ArrayList<Quest> activeQuests = data.getActiveQuests();
		// Check permission
		final boolean self = sender.getUniqueId().equals(target.getUniqueId());
		if(!self && !sender.isOp() && !sender.hasPermission("questcreator.cancelall.others")) {
			Core.instance().getLocale().getMessage("error_no_permission").send(sender);
			return;
		}
		if(!activeQuests.isEmpty()) {
			// Stop quests
			for(Quest quest : activeQuests){
				// The same cause and two false flags are passed as in the single cancel command.
				quest.stop(Quest.StopCause.COMMAND, false, false);
				// Send feedbacks
				message.send(target, "$QUEST", quest.getSettings().getDisplayName(), "$AUTHOR", author);
				messageAuthor.send(sender, "$QUEST", quest.getSettings().getDisplayName(), "$PLAYER", target.getName());
			}
		}else {
			QuestCreatorLite.instance().getLocale().getMessage("quest_none").send(sender);
		}
	}
}
