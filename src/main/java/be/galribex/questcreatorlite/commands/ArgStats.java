/*
 * Shows a target player's active and completed quest names to the sender in one locale message.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.User;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ArgStats extends CommandPattern{

	public ArgStats() {
		/*
		 * /quests stats [player]
		 * Permission : none
		 */
		super("stats [player]$null%player", "show stats (for a player)", null, true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player sender = call.getSenderAsPlayer();
		// No permission string is given and no self-or-others check is made, so anyone who runs
		// this can name any target.
		final OfflinePlayer target = call.getArgAsOfflinePlayer(this, 1);
		// Each name list is joined by Utils.asNiceString before it fills the $ACTIVE_QUESTS and
		// $COMPLETED_QUESTS placeholders.
		final QuestCreatorLiteUser data = User.from(target).getPluginData(QuestCreatorLiteUser.class);
		// Send feedbacks
		QuestCreatorLite.instance().getLocale().getMessage("stats")
			.send(sender, "$PLAYER", target.getName(), "$ACTIVE_QUESTS", Utils.asNiceString(data.getActiveQuestsNames(), true), "$COMPLETED_QUESTS", Utils.asNiceString(data.getCompletedQuestsNames(), true));
	}
}
