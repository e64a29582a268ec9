// Stand-in for the Bukkit 1.12 API's org.bukkit.scheduler.BukkitRunnable: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		// Unlike Bukkit, scheduling the same runnable twice does not throw IllegalStateException.
		return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}
}
