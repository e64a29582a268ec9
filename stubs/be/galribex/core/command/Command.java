// Replacement for the maker's core library: a plug-in command; its arguments run the first pattern
// that fits them, else the sender gets the help.
package be.galribex.core.command;

import be.galribex.core.Core;
import be.galribex.core.PyrPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

	private final String name, label;
	private final List<CommandPattern> patterns;

	public Command(PyrPlugin plugin, String name, String label, CommandPattern[] patterns) {
		this.name = name;
		this.label = label;
		this.patterns = new ArrayList<>(Arrays.asList(patterns));
	}

	public String getName() { return name; }

	public void addPattern(CommandPattern pattern) { patterns.add(pattern); }

	public void showHelp(CommandSender sender) {
		for(CommandPattern pattern : patterns) {
			if(pattern.inHelp && pattern.description != null) {
				sender.sendMessage("/" + label + " " + pattern.usage() + " - " + pattern.description);
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String alias, String[] args) {
		for(CommandPattern pattern : patterns) {
			if(!pattern.matches(args)) continue;
			if(pattern.permission != null && !sender.isOp() && !sender.hasPermission(pattern.permission)) {
				Core.instance().getLocale().getMessage("error_no_permission").send(sender);
				return true;
			}
			try {
				Object[] values = resolve(sender, pattern, args);
				if(values != null) pattern.perform(new CommandCall(sender, values));
			}catch(CommandCall.Abort abort) {
				// The sender was already told why.
			}
			return true;
		}
		showHelp(sender);
		return true;
	}

	// The arguments as the pattern types them; null once the sender has been told one is wrong.
	private Object[] resolve(CommandSender sender, CommandPattern pattern, String[] args) {
		Object[] values = new Object[pattern.arguments.size() + 1];
		values[0] = args.length > 0 ? args[0] : null;
		for(int i = 1; i < values.length; i++) {
			CommandPattern.Argument argument = pattern.arguments.get(i - 1);
			boolean given = i < args.length;
			if(argument.type.equals("player") || argument.type.equals("player-online")) {
				if(!given) {
					// An omitted player is the sender.
					if(!(sender instanceof Player)) {
						sender.sendMessage(CommandCall.PLAYER_ONLY);
						return null;
					}
					values[i] = sender;
					continue;
				}
				Object player = findPlayer(args[i], argument.type.equals("player-online"));
				if(player == null) {
					sender.sendMessage("§cPlayer " + args[i] + " was not found.");
					return null;
				}
				values[i] = player;
			}else {
				values[i] = given ? args[i] : "null".equals(argument.defaultValue) ? null : argument.defaultValue;
			}
		}
		return values;
	}

	// An online Player when there is one, else (unless online is required) a player the server has seen.
	private static Object findPlayer(String name, boolean online) {
		Player player = Bukkit.getPlayerExact(name);
		if(player != null || online) return player;
		OfflinePlayer offline = Bukkit.getOfflinePlayer(name);
		return offline != null && (offline.hasPlayedBefore() || offline.isOnline()) ? offline : null;
	}
}
