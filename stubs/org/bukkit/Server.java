// Stand-in for the Bukkit 1.12 API's org.bukkit.Server: what Bukkit's static methods delegate to (the host implements it).
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	File getWorldContainer();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(UUID id);

	Player getPlayerExact(String name);

	OfflinePlayer getOfflinePlayer(String name);

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Logger getLogger();

	World getWorld(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);

	boolean dispatchCommand(CommandSender sender, String commandLine);

	PluginCommand getPluginCommand(String name);

	String getBukkitVersion();
}
