// Stand-in for the Bukkit 1.12 API's org.bukkit.event.Event: the base of every event.
package org.bukkit.event;

/**
 * Bukkit's Event also makes each subclass supply getHandlers.
 */
public abstract class Event {

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
