/*
 * Keeps per-player quest state in step with joining and leaving. On join, active quests are
 * unpaused and saved. Then each auto-start quest the player is not running and has not maxed out
 * is attempted. On quit, the player's menu is unregistered, and active quests are paused and saved
 * unless stopping ephemeral quests reports true.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.core.User;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.QuestUtils;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEvents implements Listener {
	
	@EventHandler
	public void event(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		User user = User.from(player);
		if (user == null) {
			return;
		}
		QuestCreatorLiteUser data = user.getPluginData(QuestCreatorLiteUser.class);
		data.pauseActiveQuests(false).save();
		ArrayList<String> activeQuestsIds = data.getActiveQuestsIds();

		for (QuestSettings quest : QuestCreatorLite.instance().getQuests()) {
			if (quest.hasAutoStart()) {
				// A negative max completions means there is no limit on repeats.
				if (quest.getMaxCompletions() < 0 || data.getCompletedQuestTimes(quest.getId()) < quest.getMaxCompletions()) {
					if (!activeQuestsIds.contains(quest.getId())) {
						QuestUtils.attemptStartQuest(quest.getId(), player, Quest.StartCause.AUTO_START, true, true, true);
					}
				}
			}
		}
	}
	
	/**
	 * LOWEST priority makes this run before quit listeners registered at higher priorities.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void event(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		User user = User.from(player);
		// This runs before the User null check, so the menu is dropped even for a player with no
		// User.
		QuestCreatorLite.instance().getGUIManager().getFor(player.getUniqueId()).unregister(false);
		if (user == null) {
			return;
		}
		// When this returns true, the pause-and-save step is skipped.
		if (!QuestUtils.stopEphemerialQuests(user)) {
			QuestCreatorLiteUser data = user.getPluginData(QuestCreatorLiteUser.class);
			data.pauseActiveQuests(true).save();
		}
	}
}
