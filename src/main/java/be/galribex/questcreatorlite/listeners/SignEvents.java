/*
 * Turns signs into quest starters and guards them. A right-click on a sign with assigned quests is
 * cancelled. For a permitted player, it then starts the first assigned quest they have not maxed
 * out. Breaking such a sign clears its assignments for players allowed to manipulate signs. For
 * everyone else the break is cancelled with a permission error.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.core.Core;
import be.galribex.core.User;
import be.galribex.core.messenger.Messenger;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.data.SignData;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.QuestUtils;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignEvents implements Listener {
	
	// -------------------------------------------------------------------------------
	// QUESTS SIGN
	// -------------------------------------------------------------------------------
	
	@EventHandler
	public void event(PlayerInteractEvent event) {
		Block block = event.getClickedBlock();
		if (block != null && block.getState() != null && block.getState() instanceof Sign) {
			if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				SignData signData = QuestCreatorLite.instance().getMainData().getSignData(block.getLocation());
				// Signs with no assigned quests are left alone and keep their normal behaviour.
				if (!signData.getAssignedQuests().isEmpty()) {
					// The event is cancelled before the permission check, so the default
					// interaction is suppressed for every player, permitted or not.
					event.setCancelled(true);
					Player player = event.getPlayer();
					if (player.isOp() || player.hasPermission("questcreator.sign.use")) {
						QuestCreatorLiteUser data = User.from(player).getPluginData(QuestCreatorLiteUser.class);
						for (String questId : signData.getAssignedQuests()) {
							QuestSettings quest = QuestCreatorLite.instance().getQuest(questId);
							// Assigned quests are tried in list order, and a negative max
							// completions means unlimited. The method returns after attempting the
							// first eligible quest, whatever the outcome. If none qualifies, the
							// player gets no message.
							if (quest != null && (quest.getMaxCompletions() < 0 || data.getCompletedQuestTimes(questId) < quest.getMaxCompletions())) {
								QuestUtils.attemptStartQuest(quest.getId(), player, Quest.StartCause.SIGN, true, true, true);
								return;
							}
						}
					} else {
						Core.instance().getLocale().getMessage("error_no_permission").send(player);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void event(BlockBreakEvent event) {
		Block block = event.getBlock();
		if (block != null && block.getState() != null && block.getState() instanceof Sign) {
			SignData signData = QuestCreatorLite.instance().getMainData().getSignData(block.getLocation());
			// Only signs with assignments are guarded; any other sign breaks as usual.
			if (!signData.getAssignedQuests().isEmpty()) {
				Player player = event.getPlayer();
				if (player.isOp() || player.hasPermission("questcreator.sign.manipulate")) {
					// The list is cleared in place, so later right-clicks see it empty and the
					// sign no longer starts quests. The break itself still goes ahead.
					signData.getAssignedQuests().clear();
					Messenger.send(player, Messenger.Level.NORMAL_SUCCESS, "QuestCreator", "The sign has been unregistered !");
				} else {
					// Cancelling the break keeps both the sign and its assignments.
					event.setCancelled(true);
					Core.instance().getLocale().getMessage("error_no_permission").send(player);
				}
			}
		}
	}
}
