// Stand-in for the Bukkit 1.12 API's org.bukkit.command.Command: a command run by name.
package org.bukkit.command;

public abstract class Command {

	/**
	 * The name is ignored here, while Bukkit's Command keeps it.
	 */
	protected Command(String name) {
	}
}
