// Replacement for the maker's core library: the kinds of projectile, named as their Bukkit 1.12 EntityType.
package be.galribex.core.util;

import org.bukkit.entity.Projectile;

public enum ProjectileType {
	ARROW, TIPPED_ARROW, SPECTRAL_ARROW, SNOWBALL, EGG, ENDER_PEARL, FIREBALL, SMALL_FIREBALL, DRAGON_FIREBALL,
	WITHER_SKULL, SPLASH_POTION, LINGERING_POTION, THROWN_EXP_BOTTLE, FISHING_HOOK, SHULKER_BULLET, LLAMA_SPIT;

	// Ignores case; null for null or an unknown name.
	public static ProjectileType get(String name) {
		if(name == null) return null;
		for(ProjectileType type : values()) if(type.name().equalsIgnoreCase(name.trim())) return type;
		return null;
	}

	public static ProjectileType get(Projectile projectile) {
		return get(projectile.getType().name());
	}
}
