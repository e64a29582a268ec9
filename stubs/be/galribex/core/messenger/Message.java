// Replacement for the maker's core library: a text of one or more lines with `&` colour codes and
// `$PLACEHOLDER, value` pairs, sent to players, the console or collections of them.
package be.galribex.core.messenger;

import be.galribex.core.PyrPlugin;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Message {

	private final List<String> lines = new ArrayList<>();

	public Message(String text) {
		lines.add(Utils.format(text));
	}

	// The path holds one text or a list of lines.
	public Message(PyrPlugin plugin, YMLConfiguration config, String path, boolean unused) {
		Object value = config.getObject(path, null);
		if(value instanceof Collection) {
			for(Object line : (Collection<?>) value) lines.add(Utils.format(String.valueOf(line)));
		}else if(value != null) {
			lines.add(Utils.format(String.valueOf(value)));
		}
	}

	public List<String> getLines(Object[] pairs) {
		List<String> filled = new ArrayList<>();
		for(String line : lines) filled.add(fill(line, pairs));
		return filled;
	}

	// One Object receiver, since callers pass players, offline players, the console and collections alike.
	public void send(Object receiver, Object... pairs) {
		List<String> filled = getLines(pairs);
		deliver(receiver, filled);
	}

	private static void deliver(Object receiver, List<String> filled) {
		if(receiver instanceof Collection) {
			for(Object each : (Collection<?>) receiver) deliver(each, filled);
		}else if(receiver instanceof CommandSender) {
			for(String line : filled) ((CommandSender) receiver).sendMessage(line);
		}else if(receiver instanceof OfflinePlayer && ((OfflinePlayer) receiver).isOnline()) {
			for(String line : filled) ((OfflinePlayer) receiver).getPlayer().sendMessage(line);
		}
	}

	// Longer placeholders first, so $PLAYER does not eat the start of $PLAYERDISPLAY.
	public static String fill(String text, Object[] pairs) {
		if(text == null || pairs == null) return text;
		Integer[] order = new Integer[pairs.length / 2];
		for(int i = 0; i < order.length; i++) order[i] = i * 2;
		Arrays.sort(order, (a, b) -> String.valueOf(pairs[b]).length() - String.valueOf(pairs[a]).length());
		for(int i : order) text = text.replace(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
		return text;
	}
}
