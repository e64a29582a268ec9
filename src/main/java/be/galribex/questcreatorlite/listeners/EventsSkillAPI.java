/*
 * Passes each SkillAPI player experience gain event to QuestUtils.updateQuests for quest objective
 * tracking.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.questcreatorlite.util.QuestUtils;

import com.sucy.skill.api.event.PlayerExperienceGainEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EventsSkillAPI implements Listener {
	
	@EventHandler
	public void execute(PlayerExperienceGainEvent event) {
		QuestUtils.updateQuests(event);
	}
}
