// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {

	String getName();

	File getDataFolder();

	PluginDescriptionFile getDescription();

	InputStream getResource(String filename);

	boolean isEnabled();

	void onLoad();

	void onEnable();

	void onDisable();
}
