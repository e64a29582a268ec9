// Stand-in for the Bukkit 1.12 API's org.bukkit.command.PluginCommand: a plugin.yml command run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	// Protected in Bukkit, where the command map builds it; public so the stand-in server can.
	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	// As in Bukkit, exceptions reach the caller (the server reports them); a false result does nothing more here.
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// With no executor set, Bukkit calls the plugin's own onCommand.
		if (executor == null || !owner.isEnabled()) {
			return false;
		}
		return executor.onCommand(sender, this, commandLabel, args);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public Plugin getPlugin() {
		return owner;
	}
}
