// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.HoverEvent.
package net.md_5.bungee.api.chat;

public final class HoverEvent {

	private final Action action;
	private final BaseComponent[] value;

	public HoverEvent(Action action, BaseComponent[] value) {
		this.action = action;
		this.value = value;
	}

	public Action getAction() {
		return action;
	}

	public BaseComponent[] getValue() {
		return value;
	}

	public enum Action {
		SHOW_TEXT, SHOW_ACHIEVEMENT, SHOW_ITEM, SHOW_ENTITY
	}
}
