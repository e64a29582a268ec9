// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
