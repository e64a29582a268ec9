// Replacement for the maker's core library: short tagged messages coloured by level, and action bars.
package be.galribex.core.messenger;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messenger {

	public enum Level {
		NORMAL_SUCCESS("§a"), SEVERE_ERROR("§c"), NORMAL_TITLE("§6"), NORMAL_INFO("§7");

		private final String colour;
		Level(String colour) { this.colour = colour; }
	}

	// "§a[tag] §7text"; a blank tag only indents the text, which keeps its level's colour.
	public static void send(CommandSender sender, Level level, String tag, String text) {
		sender.sendMessage(tag.trim().isEmpty() ? tag + level.colour + text : level.colour + "[" + tag + "] §7" + text);
	}

	public static void actionBar(Player player, String text, String... pairs) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(Message.fill(text, pairs)));
	}
}
