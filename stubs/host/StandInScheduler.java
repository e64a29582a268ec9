// The stand-in server's scheduler: tasks run on its ticks, in the order they fall due, on one thread, so every run
// is deterministic.
package host;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {

	private final StandInServer server;
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int nextId = 1;

	StandInScheduler(StandInServer server) {
		this.server = server;
	}

	private final class Task implements BukkitTask {

		final int id = nextId++;
		final Plugin owner;
		final Runnable runnable;
		final long period;
		long nextRun;
		boolean cancelled;

		Task(Plugin owner, Runnable runnable, long delay, long period) {
			this.owner = owner;
			this.runnable = runnable;
			this.period = period;
			// Bukkit runs a task no earlier than the next tick.
			this.nextRun = currentTick + Math.max(1, delay);
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}

	void tick() {
		currentTick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.cancelled || t.nextRun > currentTick) {
				continue;
			}
			try {
				t.runnable.run();
			} catch (Throwable e) {
				server.getLogger().log(Level.WARNING, "Task #" + t.id + " for " + t.owner.getDescription().getFullName() + " generated an exception", e);
			}
			if (t.period > 0) {
				t.nextRun = currentTick + t.period;
			} else {
				t.cancelled = true;
			}
		}
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			if (it.next().cancelled) {
				it.remove();
			}
		}
	}

	private BukkitTask add(Plugin plugin, Runnable runnable, long delay, long period) {
		Task t = new Task(plugin, runnable, delay, period);
		tasks.add(t);
		return t;
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(1, period));
	}

	public void cancelTasks(Plugin plugin) {
		for (Task t : tasks) {
			if (t.owner == plugin) {
				t.cancel();
			}
		}
	}
}
