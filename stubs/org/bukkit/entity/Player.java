// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.Player, with its Spigot part for chat components.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.conversations.Conversable;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender, Conversable {

	String getDisplayName();

	void updateInventory();

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	void playSound(Location location, String sound, float volume, float pitch);

	// Bukkit declares it on Entity; only players are teleported here.
	boolean teleport(Location location);

	Player.Spigot spigot();

	// The server's implementation overrides these; the API's own bodies throw, as in Spigot.
	class Spigot {

		public void sendMessage(BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
