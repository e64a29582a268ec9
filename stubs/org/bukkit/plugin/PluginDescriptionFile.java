// Stand-in for the Bukkit 1.12 API's org.bukkit.plugin.PluginDescriptionFile: plugin.yml's name, main, version and commands.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final String version;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = (Map<String, Object>) new Yaml().load(stream);
		// A missing name or main key throws NullPointerException here, and a missing version reads
		// as "null"; Bukkit throws InvalidDescriptionException.
		name = map.get("name").toString();
		main = map.get("main").toString();
		version = String.valueOf(map.get("version"));
		Map<String, Map<String, Object>> cmds = new LinkedHashMap<>();
		Object raw = map.get("commands");
		if (raw instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) raw).entrySet()) {
				cmds.put(e.getKey(), e.getValue() instanceof Map ? (Map<String, Object>) e.getValue() : Collections.emptyMap());
			}
		}
		commands = Collections.unmodifiableMap(cmds);
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getFullName() {
		return name + " v" + version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
