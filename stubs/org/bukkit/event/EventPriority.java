// Stand-in for the Bukkit 1.12 API's org.bukkit.event.EventPriority: handlers run from LOWEST up (the others, LOW to
// MONITOR, are unused).
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL
}
