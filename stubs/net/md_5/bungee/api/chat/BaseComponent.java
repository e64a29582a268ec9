// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.BaseComponent, a piece
// of a chat message with its click and hover actions and its following parts (extra).
package net.md_5.bungee.api.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent {

	private ClickEvent clickEvent;
	private HoverEvent hoverEvent;
	private List<BaseComponent> extra;

	public ClickEvent getClickEvent() {
		return clickEvent;
	}

	public void setClickEvent(ClickEvent clickEvent) {
		this.clickEvent = clickEvent;
	}

	public HoverEvent getHoverEvent() {
		return hoverEvent;
	}

	public void setHoverEvent(HoverEvent hoverEvent) {
		this.hoverEvent = hoverEvent;
	}

	public List<BaseComponent> getExtra() {
		return extra;
	}

	public void setExtra(List<BaseComponent> components) {
		extra = components;
	}

	public void addExtra(String text) {
		addExtra(new TextComponent(text));
	}

	public void addExtra(BaseComponent component) {
		if (extra == null) {
			extra = new ArrayList<>();
		}
		extra.add(component);
	}

	public String toLegacyText() {
		StringBuilder builder = new StringBuilder();
		toLegacyText(builder);
		return builder.toString();
	}

	public String toPlainText() {
		StringBuilder builder = new StringBuilder();
		toPlainText(builder);
		return builder.toString();
	}

	// Subclasses add their own text, then the extra parts.
	protected void toLegacyText(StringBuilder builder) {
		if (extra != null) {
			for (BaseComponent e : extra) {
				e.toLegacyText(builder);
			}
		}
	}

	protected void toPlainText(StringBuilder builder) {
		if (extra != null) {
			for (BaseComponent e : extra) {
				e.toPlainText(builder);
			}
		}
	}

	public static String toLegacyText(BaseComponent... components) {
		StringBuilder builder = new StringBuilder();
		for (BaseComponent c : components) {
			builder.append(c.toLegacyText());
		}
		return builder.toString();
	}

	public static String toPlainText(BaseComponent... components) {
		StringBuilder builder = new StringBuilder();
		for (BaseComponent c : components) {
			builder.append(c.toPlainText());
		}
		return builder.toString();
	}
}
