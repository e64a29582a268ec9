// Stand-in for the Bukkit 1.12 API's org.bukkit.OfflinePlayer: a player known by UUID and name, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	UUID getUniqueId();

	String getName();

	boolean isOnline();

	Player getPlayer();

	boolean hasPlayedBefore();
}
