// Stand-in for the MythicMobs 4 API's io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent: only
// forwarded by the plug-in to its quests.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import org.bukkit.event.Event;

/**
 * Empty here, while the MythicMobs event exposes the mob and its killer.
 */
public class MythicMobDeathEvent extends Event {
}
