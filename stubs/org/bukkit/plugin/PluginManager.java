// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);

	boolean isPluginEnabled(String name);

	boolean isPluginEnabled(Plugin plugin);

	Plugin getPlugin(String name);

	Plugin[] getPlugins();
}
