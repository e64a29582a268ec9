/*
 * Opens a target player's quest GUI for the sender, checking questcreator.see.others when the
 * target is someone else.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.Core;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.questcreatorlite.QuestCreatorLite;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class ArgSee extends CommandPattern{

	public ArgSee() {
		/*
		 * /quests see [player]
		 * Permission : questcreator.see
		 */
		super("see [player]$null%player", "see quests GUI", "questcreator.see", true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player sender = call.getSenderAsPlayer();
		final OfflinePlayer target = call.getArgAsOfflinePlayer(this, 1);
		// Check permission
		final boolean self = sender.getUniqueId().equals(target.getUniqueId());
		if(!self && !sender.isOp() && !sender.hasPermission("questcreator.see.others")) {
			Core.instance().getLocale().getMessage("error_no_permission").send(sender);
			return;
		}
		// The GUI is looked up by the target's UUID and opened at page 1; the flag is true only
		// when viewing another player's quests.
		QuestCreatorLite.instance().getGUIManager().getFor(target.getUniqueId()).getPage(1).open(sender, !self);
	}
}
