// Stand-in for the Bukkit 1.12 API's org.bukkit.scheduler.BukkitRunnable: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private BukkitTask task;

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		return task = Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
	}

	private void checkNotYetScheduled() {
		if (task != null) {
			throw new IllegalStateException("Already scheduled as " + task.getTaskId());
		}
	}
}
