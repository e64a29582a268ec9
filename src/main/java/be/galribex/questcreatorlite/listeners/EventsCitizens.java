/*
 * Lets a player take quests by clicking a Citizens NPC with either button. Each click first goes
 * to objective tracking, and if that reports it used the click, nothing else happens. Otherwise
 * the NPC's fixed quest list is tried in order. If no quest there was attempted, one eligible
 * quest is drawn from its random list. Each list is capped by how many of its quests the player
 * already has active.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.core.User;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.NPCQuests;
import be.galribex.questcreatorlite.util.QuestUtils;

import java.util.ArrayList;

import net.citizensnpcs.api.event.NPCClickEvent;
import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EventsCitizens implements Listener {
	
	private void npcClickEvent(NPCClickEvent event) {
		// A true result means an active quest's objective took this click, so no new quest is
		// offered.
		if (QuestUtils.updateQuests(event)) {
			return;
		}
		NPC npc = event.getNPC();
		Player player = event.getClicker();
		
		QuestCreatorLiteUser data = User.from(player).getPluginData(QuestCreatorLiteUser.class);
		NPCQuests npcQuests = QuestCreatorLite.instance().getNpcQuests(npc.getId());
		NPCQuests npcRandomQuests = QuestCreatorLite.instance().getNpcRandomQuests(npc.getId());
		int quests = 0;
		int randomQuests = 0;
		// An id that is in both lists counts only toward the fixed list. Example: with a fixed
		// maximum of 2 and two active fixed quests from this NPC, quests reaches 2 and the fixed
		// list is skipped.
		for (String id : data.getActiveQuestsIds()) {
			if (npcQuests.getQuests().contains(id)) {
				quests++;
			} else if (npcRandomQuests.getQuests().contains(id)) {
				randomQuests++;
			}
		}
		// A negative maximum means there is no cap on simultaneous quests from this list.
		if (npcQuests.getMaxSimultaneous() < 0 || quests < npcQuests.getMaxSimultaneous()) {
			for (String id : npcQuests.getQuests()) {
				QuestSettings quest = QuestCreatorLite.instance().getQuest(id);
				// A negative max completions means unlimited. With a max of 3, a player who
				// finished the quest twice qualifies, and one who finished it three times does
				// not.
				if (quest != null && (quest.getMaxCompletions() < 0 || data.getCompletedQuestTimes(id) < quest.getMaxCompletions())) {
					QuestUtils.attemptStartQuest(quest.getId(), player, Quest.StartCause.NPC, true, true, true);
					// The method returns after the first eligible quest whatever the attempt
					// yields, so the random list is not tried on that click.
					return;
				}
			}
		}
		if (npcRandomQuests.getMaxSimultaneous() < 0 || randomQuests < npcRandomQuests.getMaxSimultaneous()) {
			ArrayList<QuestSettings> selected = new ArrayList<>();
			for (String id : npcRandomQuests.getQuests()) {
				QuestSettings quest = QuestCreatorLite.instance().getQuest(id);
				if (quest != null && (quest.getMaxCompletions() < 0 || data.getCompletedQuestTimes(id) < quest.getMaxCompletions())) {
					selected.add(quest);
				}
			}
			if (!selected.isEmpty()) {
				// Only quests that passed the completion check can be drawn.
				QuestSettings quest = Utils.random(selected);
				QuestUtils.attemptStartQuest(quest.getId(), player, Quest.StartCause.NPC_RANDOM, true, true, true);
			}
		}
	}
	
	// -------------------------------------------------------------------------------
	// QUESTS NPC
	// -------------------------------------------------------------------------------
	
	@EventHandler
	public void event(NPCRightClickEvent event) {
		this.npcClickEvent(event);
	}
	
	@EventHandler
	public void event(NPCLeftClickEvent event) {
		this.npcClickEvent(event);
	}
}
