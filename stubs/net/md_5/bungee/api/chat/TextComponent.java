// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.TextComponent. The text
// keeps its § codes as they are (Bungee splits them into colour fields; the legacy text comes out the same).
package net.md_5.bungee.api.chat;

import org.bukkit.ChatColor;

public class TextComponent extends BaseComponent {

	private String text;

	public TextComponent(String text) {
		this.text = text;
	}

	public TextComponent(BaseComponent... extras) {
		this.text = "";
		for (BaseComponent e : extras) {
			addExtra(e);
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public static BaseComponent[] fromLegacyText(String message) {
		return new BaseComponent[] {new TextComponent(message)};
	}

	@Override
	protected void toLegacyText(StringBuilder builder) {
		builder.append(text);
		super.toLegacyText(builder);
	}

	@Override
	protected void toPlainText(StringBuilder builder) {
		builder.append(ChatColor.stripColor(text));
		super.toPlainText(builder);
	}

	@Override
	public String toString() {
		return "TextComponent{text=" + text + "}";
	}
}
