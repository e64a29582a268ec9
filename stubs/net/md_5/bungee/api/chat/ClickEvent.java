// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.ClickEvent.
package net.md_5.bungee.api.chat;

public final class ClickEvent {

	private final String value;

	public ClickEvent(Action action, String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public enum Action {
		RUN_COMMAND
	}
}
