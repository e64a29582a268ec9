/*
 * Passes each MythicMobs mob death event to QuestUtils.updateQuests for quest objective tracking.
 */
package be.galribex.questcreatorlite.listeners;

import be.galribex.questcreatorlite.util.QuestUtils;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EventsMythicMobs implements Listener {
	
	@EventHandler
	public void execute(MythicMobDeathEvent event) {
		QuestUtils.updateQuests(event);
	}
}
