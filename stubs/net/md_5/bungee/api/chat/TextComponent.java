// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.chat.TextComponent. The text
// keeps its § codes as they are (Bungee splits them into colour fields; the legacy text comes out the same).
package net.md_5.bungee.api.chat;

public class TextComponent extends BaseComponent {

	private String text;

	public TextComponent(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static BaseComponent[] fromLegacyText(String message) {
		return new BaseComponent[] {new TextComponent(message)};
	}

	@Override
	public String toLegacyText() {
		return text;
	}

	@Override
	public String toString() {
		return "TextComponent{text=" + text + "}";
	}
}
