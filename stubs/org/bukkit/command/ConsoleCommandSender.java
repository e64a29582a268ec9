// Stand-in for the Bukkit 1.12 API's org.bukkit.command.ConsoleCommandSender.
package org.bukkit.command;

import org.bukkit.conversations.Conversable;

public interface ConsoleCommandSender extends CommandSender, Conversable {
}
