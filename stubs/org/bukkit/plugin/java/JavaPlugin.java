// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.java.JavaPlugin: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private boolean enabled;

	// Bukkit's plug-in loader does this in a package-private init; the stand-in server is in another package.
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	// Calls onEnable/onDisable on a change, as Bukkit's protected setEnabled; public for the stand-in server.
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public final String getName() {
		return description.getName();
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, the name is not lowercased and no "plugin:name" fallback lookup is tried.
		PluginCommand command = server.getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}
}
