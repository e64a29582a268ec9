/*
 * Lists every loaded quest. Players get one interactive line per quest, with hover text and
 * clickable informations and start buttons. Other senders, such as the console, get plain text
 * with the start command written out. The informations button runs the inner command with the
 * questInformation action, so its text format must match what ArgInner splits and parses.
 */
package be.galribex.questcreatorlite.commands;

import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.core.messenger.MessageSpecial;
import be.galribex.core.messenger.Messenger;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ArgList extends CommandPattern{

	public ArgList() {
		/*
		 * /quests list
		 * Permission : questcreator.list
		 */
		super("list", "list quests", "questcreator.list", true);
	}

	@Override
	public void perform(final CommandCall call) {
		// Retrieve objects
		final CommandSender sender = call.getSender();
		// Clickable components are only sent to players, which is why non-players take the
		// separate plain-text branch.
		if(call.getSender() instanceof Player){
			final Player player = (Player) sender;
			Messenger.send(player, Messenger.Level.NORMAL_TITLE, "Quests", "Available quests :");
			if(QuestCreatorLite.instance().getQuests().size() != 0){
				for(final QuestSettings quest : QuestCreatorLite.instance().getQuests()){
					final MessageSpecial special = new MessageSpecial();
					// Each newJComp part is built into the same MessageSpecial, so the parts go
					// out together as one line in this order.
					special.newJComp("§2  >> §7" + quest.getDisplayName() + " ").build(special);
					// The command uses a comma and key=value pairs; for a quest with id mining it
					// reads "/quests inner action=questInformation,quest=mining".
					special.newJComp("§a[informations]").addCommandExecutor("/quests inner action=questInformation,quest=" + quest.getId())
							.addHoverText("§aGet informations about the quest").build(special);
					special.newJComp(" ").build(special);
					special.newJComp("§a[start]").addCommandExecutor("/quests start " + quest.getId())
							.addHoverText("§aStart the quest").build(special);
					special.send(player);
				}
			}else Messenger.send(player, Messenger.Level.NORMAL_INFO, "  ", "No available quests.");
		}else{
			Messenger.send(sender, Messenger.Level.NORMAL_TITLE, "Quests", "Available quests :");
			// This is the same empty check as in the player branch; an empty registry prints the
			// no-quests notice instead.
			if(QuestCreatorLite.instance().getQuests().size() != 0){
				for(final QuestSettings quest : QuestCreatorLite.instance().getQuests()){
					sender.sendMessage("§2  >> §7" + quest.getDisplayName() + " §a(/quests start " + quest.getId() + ")");
				}
			}else Messenger.send(sender, Messenger.Level.NORMAL_INFO, "  ", "No available quests.");
		}
	}
}
