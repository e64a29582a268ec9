// Stand-in for the BungeeCord chat API (bundled with Spigot 1.12): net.md_5.bungee.api.ChatMessageType.
package net.md_5.bungee.api;

public enum ChatMessageType {
	CHAT, ACTION_BAR
}
