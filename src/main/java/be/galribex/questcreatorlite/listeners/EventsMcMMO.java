/*
 * Passes each mcMMO experience gain event to QuestUtils.updateQuests for quest objective tracking.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.questcreatorlite.util.QuestUtils;

import com.gmail.nossr50.events.experience.McMMOPlayerXpGainEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EventsMcMMO implements Listener {
	
	@EventHandler
	public void execute(McMMOPlayerXpGainEvent event) {
		QuestUtils.updateQuests(event);
	}

}
