// Replacement for the maker's core library: a locale file, YAML keys to a text or a list of lines.
package be.galribex.core.messenger;

import be.galribex.core.storage.YMLConfiguration;

public class Locale {

	private final YMLConfiguration config;

	public Locale(YMLConfiguration config) { this.config = config; }

	// Null for a missing key, which callers check.
	public Message getMessage(String key) {
		return config.contains(key) ? new Message(null, config, key, false) : null;
	}
}
