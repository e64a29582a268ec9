// Replacement for the maker's core library: log lines of a plug-in into the server log, prefixed by its name.
package be.galribex.core;

import org.bukkit.Bukkit;

public class Logger {

	public enum Level {
		SUCCESS(java.util.logging.Level.INFO),
		SEVERE(java.util.logging.Level.SEVERE),
		WARNING(java.util.logging.Level.WARNING),
		INFO(java.util.logging.Level.INFO);

		private final java.util.logging.Level julLevel;
		Level(java.util.logging.Level julLevel) { this.julLevel = julLevel; }
	}

	public static void log(Level level, PyrPlugin plugin, String text) {
		Bukkit.getLogger().log(level.julLevel, "[" + plugin.getName() + "] " + text);
	}
}
