// Stand-in for the Bukkit 1.12 API's org.bukkit.command.CommandSender (with the Permissible members it inherits).
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
