// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.InvalidDescriptionException: a bad plugin.yml.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

	public InvalidDescriptionException(String message) {
		super(message);
	}

	public InvalidDescriptionException(Throwable cause, String message) {
		super(message, cause);
	}
}
