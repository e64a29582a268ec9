// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	boolean isPluginEnabled(String name);
}
