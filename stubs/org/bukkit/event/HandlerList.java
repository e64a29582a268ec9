// Stand-in for the Bukkit 1.12 API's org.bukkit.event.HandlerList. Events hold none: the stand-in keeps a single
// registry of every handler, since its server matches handlers to events by class.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {

	private static final List<RegisteredListener> ALL = new CopyOnWriteArrayList<>();

	/**
	 * Duplicates are added here, while Bukkit throws on a second registration.
	 */
	public void register(RegisteredListener listener) {
		ALL.add(listener);
	}

	// Every registered handler, by priority (registration order within one priority).
	public RegisteredListener[] getRegisteredListeners() {
		List<RegisteredListener> list = new ArrayList<>(ALL);
		list.sort(Comparator.comparing(RegisteredListener::getPriority));
		return list.toArray(new RegisteredListener[0]);
	}

	// A new server starts with none of an earlier one's handlers.
	public static void unregisterAll() {
		ALL.clear();
	}

	public static void unregisterAll(Listener listener) {
		ALL.removeIf(r -> r.getListener() == listener);
	}

	public static void unregisterAll(Plugin plugin) {
		ALL.removeIf(r -> r.getPlugin() == plugin);
	}
}
