/*
 * Runs hidden actions triggered from clickable chat text. The argument is a comma-separated list
 * of key=value pairs, such as action=questInformation,quest=<id> as built by the list command.
 * Only questInformation is handled, and any other action does nothing.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.core.messenger.Messenger;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.entity.Player;

public class ArgInner extends CommandPattern{

	public ArgInner() {
		/*
		 * /quests inner [string]%params
		 * Permission : none
		 */
		super("inner [string]%params", null, null, true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player player = call.getSenderAsPlayer();
		// Splitting on commas makes position matter: the action must come first and the quest id
		// second.
		final String[] params = call.getArgAsString(this, 1).split(",");	
		final String action = params[0].replace("action=", "");
		try{
			// Catch action
			switch(action){
			case "questInformation":
				// replace strips the "quest=" text wherever it appears, not only as a prefix.
				final String questId = params[1].replace("quest=", "");
				final QuestSettings settings = QuestCreatorLite.instance().getQuest(questId);
				if(settings != null){
					// Commas are removed from the formatted description before it is sent.
					player.sendMessage("§a" + settings.getId() + " - " +
							Utils.asNiceString(settings.getDescription(), true).replace(",", ""));
				}else Messenger.send(player, Messenger.Level.SEVERE_ERROR, "QuestCreator", "Invalid quest id <" + questId + "> !");
				break;
			}
		}catch(final Throwable ignored){
			// Any failure, such as an index error when the quest pair is absent, is reported as an
			// expired action instead of escaping the command.
			QuestCreatorLite.instance().getLocale().getMessage("inner_expired").send(player, "$ACTION", action);
		}
	}
}
