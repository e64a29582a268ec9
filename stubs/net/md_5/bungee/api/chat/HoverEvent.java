// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.HoverEvent.
package net.md_5.bungee.api.chat;

public final class HoverEvent {

	public HoverEvent(Action action, BaseComponent[] value) {
	}

	public enum Action {
		SHOW_TEXT
	}
}
