/*
 * Clears every completed quest of a target in one step, with no GUI selection. It first applies
 * the same self-or-permission check as the other target commands, here
 * questcreator.resetall.others. The data is saved at once, and both players get a message only
 * when the sender acts on someone else.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.Core;
import be.galribex.core.User;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ArgResetall extends CommandPattern{

	public ArgResetall() {
		/*
		 * /quests resetall [player]
		 * Permission : questcreator.resetall
		 */
		super("resetall [player]$null%player", "reset all quest progression", "questcreator.resetall", true);
	}

	@Override
	public void perform(final CommandCall call) {
		final Player sender = call.getSenderAsPlayer();
		final OfflinePlayer target = call.getArgAsOfflinePlayer(this, 1);
		final QuestCreatorLiteUser data = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		final boolean self = sender.getUniqueId().equals(target.getUniqueId());
		if(!self && !sender.isOp() && !sender.hasPermission("questcreator.resetall.others")) {
			Core.instance().getLocale().getMessage("error_no_permission").send(sender);
			return;
		}
		// An empty completed list only produces a notice and skips the save.
		if(data.getCompletedQuests().isEmpty()) {
			QuestCreatorLite.instance().getLocale().getMessage("quest_none_completed").send(sender);
		}else {
			// The chained save writes the cleared state immediately.
			data.clearCompletedQuests().save();
			// A self-reset sends no confirmation from here.
			if(!self){
				QuestCreatorLite.instance().getLocale().getMessage("quest_resetall_by")
						.send(target, "$AUTHOR", sender.getName());
				QuestCreatorLite.instance().getLocale().getMessage("quest_resetall_author")
						.send(sender, "$PLAYER", target.getName());
			}
		}	
	}
}
