/*
 * Passes each glide toggle event to QuestUtils.updateQuests, from a listener kept apart from
 * EventsObjectives.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.questcreatorlite.util.QuestUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityToggleGlideEvent;

public class EventsObjectives_1_9 implements Listener {
	
	@EventHandler
	public void execute(EntityToggleGlideEvent event) {
		QuestUtils.updateQuests(event);
	}
}
