// Replacement for the maker's core library: one run of a command pattern, with its sender and its
// arguments already resolved by Command.
package be.galribex.core.command;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCall {

	static final String PLAYER_ONLY = "§cThis command can only be run by a player.";

	private final CommandSender sender;
	// Indexed like the pattern's arguments: index 0 is the literal.
	private final Object[] values;

	CommandCall(CommandSender sender, Object[] values) {
		this.sender = sender;
		this.values = values;
	}

	public CommandSender getSender() { return sender; }
	public boolean senderIsPlayer() { return sender instanceof Player; }
	public boolean senderHasPermission(String permission) { return sender.isOp() || sender.hasPermission(permission); }

	// A console sender is told the command is for players, and the run stops here (Command catches the abort).
	public Player getSenderAsPlayer() {
		if(sender instanceof Player) return (Player) sender;
		sender.sendMessage(PLAYER_ONLY);
		throw new Abort();
	}

	public String getArgAsString(CommandPattern pattern, int index) { return (String) values[index]; }
	public OfflinePlayer getArgAsOfflinePlayer(CommandPattern pattern, int index) { return (OfflinePlayer) values[index]; }
	public Player getArgAsPlayer(CommandPattern pattern, int index) { return (Player) values[index]; }

	static class Abort extends RuntimeException {
		Abort() { super(null, null, false, false); }
	}
}
