// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.BaseComponent, a piece
// of a chat message with its click and hover actions.
package net.md_5.bungee.api.chat;

public abstract class BaseComponent {

	private ClickEvent clickEvent;
	private HoverEvent hoverEvent;

	public ClickEvent getClickEvent() {
		return clickEvent;
	}

	public void setClickEvent(ClickEvent clickEvent) {
		this.clickEvent = clickEvent;
	}

	public void setHoverEvent(HoverEvent hoverEvent) {
		this.hoverEvent = hoverEvent;
	}

	// Bungee builds it from the parts; each subclass gives its own here.
	public abstract String toLegacyText();

	public static String toLegacyText(BaseComponent... components) {
		StringBuilder builder = new StringBuilder();
		for (BaseComponent c : components) {
			builder.append(c.toLegacyText());
		}
		return builder.toString();
	}
}
