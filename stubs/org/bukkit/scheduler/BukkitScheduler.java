// Stand-in for the Bukkit 1.12 API's org.bukkit.scheduler.BukkitScheduler. Delays and periods are in ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
