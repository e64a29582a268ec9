/*
 * Links a quest id to the sign the player is looking at, storing the link in the plugin's main
 * data under the block's location. The id must name a loaded quest, and one sign can hold several
 * quest ids.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.core.messenger.Messenger;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.QuestSettings;

import java.util.ArrayList;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class ArgSetsign extends CommandPattern{

	public ArgSetsign() {
		/*
		 * /quests setsign [id]
		 * Permission : questcreator.sign.manipulate
		 */
		super("setsign [string]%quest_id", "assign a quest to the sign you're pointing", "questcreator.sign.manipulate", true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final Player player = call.getSenderAsPlayer();
		final String id = call.getArgAsString(this, 1);
		// Process
		final QuestSettings quest = QuestCreatorLite.instance().getQuest(id);
		if(quest == null) {
			QuestCreatorLite.instance().getLocale().getMessage("quest_invalid").send(player, "$QUEST", id);
		}else {
			// With a null material set, Bukkit treats only air as transparent; the search reaches
			// up to 5 blocks.
			final Block block = player.getTargetBlock((Set<Material>) null, 5);
			if(block != null && block.getState() != null && block.getState() instanceof Sign) {
				// The id is added to the list returned for this location, and save is called
				// afterwards whether or not the id was new.
				final ArrayList<String> assignedQuests = QuestCreatorLite.instance().getMainData().getSignData(block.getLocation()).getAssignedQuests();
				// The duplicate guard keeps each id at most once per sign: running setsign twice
				// with the same id leaves one entry.
				if(!assignedQuests.contains(id)) {
					assignedQuests.add(id);
				}
				QuestCreatorLite.instance().getMainData().save();
				Messenger.send(player, Messenger.Level.NORMAL_SUCCESS, "QuestCreator", "The sign has been registered !");
			}else Messenger.send(player, Messenger.Level.SEVERE_ERROR, "QuestCreator", "The target block isn't a sign !");
		}
	}
}
