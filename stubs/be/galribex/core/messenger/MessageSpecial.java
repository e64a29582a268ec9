// Replacement for the maker's core library: a chat message of parts that may run a command when
// clicked and show a text when hovered, sent to a player as one line.
package be.galribex.core.messenger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class MessageSpecial {

	private final List<BaseComponent> parts = new ArrayList<>();

	public JComp newJComp(String text) { return new JComp(text); }

	public void send(Player player) {
		player.spigot().sendMessage(parts.toArray(new BaseComponent[0]));
	}

	public static class JComp {
		private final BaseComponent[] components;

		JComp(String text) { this.components = TextComponent.fromLegacyText(text); }

		public JComp addCommandExecutor(String command) {
			for(BaseComponent component : components) component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
			return this;
		}

		public JComp addHoverText(String text) {
			for(BaseComponent component : components) component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
			return this;
		}

		public void build(MessageSpecial message) {
			message.parts.addAll(Arrays.asList(components));
		}
	}
}
