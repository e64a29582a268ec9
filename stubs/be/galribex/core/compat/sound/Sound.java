// Replacement for the maker's core library: the Bukkit 1.12 sound names that this replacement knows.
package be.galribex.core.compat.sound;

import org.bukkit.entity.Player;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP, BLOCK_NOTE_PLING, BLOCK_NOTE_HARP, BLOCK_NOTE_BELL,
	ENTITY_VILLAGER_YES, ENTITY_VILLAGER_NO, UI_BUTTON_CLICK, BLOCK_CHEST_OPEN, ENTITY_ITEM_PICKUP;

	// Ignores case; null for null or an unknown name.
	public static Sound from(String name) {
		if(name == null) return null;
		for(Sound sound : values()) if(sound.name().equalsIgnoreCase(name.trim())) return sound;
		return null;
	}

	public void play(Player player) {
		player.playSound(player.getLocation(), name(), 1f, 1f);
	}
}
