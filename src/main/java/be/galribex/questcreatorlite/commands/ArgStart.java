/*
 * Starts a quest by id for an online target player after the usual self-or-permission check, using
 * questcreator.start.command.others for others. All the start rules themselves are left to
 * QuestUtils.attemptStartQuest.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.Core;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.util.QuestUtils;

import org.bukkit.entity.Player;

public class ArgStart extends CommandPattern{

	public ArgStart() {
		/*
		 * /quests start [id] [player]
		 * Permission : questcreator.start.command
		 */
		super("start|begin [string]%quest_id [player-online]$null%player",
				"start a quest (for a player)",
				"questcreator.start.command",
				true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player sender = call.getSenderAsPlayer();
		final String id = call.getArgAsString(this, 1);
		// This argument uses the player-online type, unlike the offline player arguments of the
		// other commands. The id is not checked here, so an unknown id is left to
		// attemptStartQuest.
		final Player target = call.getArgAsPlayer(this, 2);
		// Check permission
		final boolean self = sender.getUniqueId().equals(target.getUniqueId());
		if(!self && !sender.isOp() && !sender.hasPermission("questcreator.start.command.others")) {
			Core.instance().getLocale().getMessage("error_no_permission").send(sender);
			return;
		}
		// Try start quest
		QuestUtils.attemptStartQuest(id, target, Quest.StartCause.COMMAND, true, true, true);
	}
}
