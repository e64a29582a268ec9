// Replacement for the maker's core library: a YAML file read with snakeyaml, with typed getters by
// dotted path; `&` colour codes, locations and item sections are read the way the plug-in writes them.
package be.galribex.core.storage;

import be.galribex.core.PyrPlugin;
import be.galribex.core.gui.ItemData;
import be.galribex.core.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.Yaml;

public class YMLConfiguration {

	private final Map<?, ?> root;

	// A missing file reads as empty.
	public YMLConfiguration(PyrPlugin plugin, File file, Object unused1, Object unused2, boolean unused3) {
		this(read(plugin, file));
	}

	public YMLConfiguration(String yaml) {
		Object loaded = new Yaml().load(yaml);
		this.root = loaded instanceof Map ? (Map<?, ?>) loaded : new LinkedHashMap<>();
	}

	private static String read(PyrPlugin plugin, File file) {
		if(!file.exists()) return "";
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		}catch(IOException exception) {
			plugin.error("Could not read " + file + " : " + exception.getMessage());
			return "";
		}
	}

	// The value at a dotted path; keys are compared as text, since YAML may read `1:` as a number.
	private Object get(String path) {
		Object current = root;
		for(String part : path.split("\\.")) {
			if(!(current instanceof Map)) return null;
			Object next = null;
			for(Map.Entry<?, ?> entry : ((Map<?, ?>) current).entrySet()) {
				if(String.valueOf(entry.getKey()).equals(part)) next = entry.getValue();
			}
			current = next;
		}
		return current;
	}

	public boolean contains(String path) { return get(path) != null; }
	public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }
	public Object getObject(String path, Object def) { Object value = get(path); return value == null ? def : value; }

	public boolean getBoolean(String path) { return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value == null ? def : value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	public int getInt(String path) { return getInt(path, 0); }
	public int getInt(String path, int def) {
		Object value = get(path);
		return value == null ? def : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
	}

	public double getDouble(String path) { return getDouble(path, 0); }
	public double getDouble(String path, double def) {
		Object value = get(path);
		return value == null ? def : value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	public byte getByte(String path, byte def) {
		Object value = get(path);
		return value == null ? def : value instanceof Number ? ((Number) value).byteValue() : Byte.parseByte(value.toString().trim());
	}

	public String getString(String path) { return getString(path, null); }
	public String getString(String path, String def) { Object value = get(path); return value == null ? def : value.toString(); }

	public String getStringFormatted(String path) { return getStringFormatted(path, null); }
	public String getStringFormatted(String path, String def) { return Utils.format(getString(path, def)); }

	// The default also for an unknown name.
	public Material getMaterial(String path, Material def) {
		String name = getString(path);
		Material material = name == null ? null : Material.matchMaterial(name.trim());
		return material == null ? def : material;
	}

	// Empty when absent, so callers can copy it without a check.
	public List<String> getList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof Collection) {
			for(Object each : (Collection<?>) value) list.add(String.valueOf(each));
		}else if(value != null) {
			list.add(value.toString());
		}
		return list;
	}

	// In file order; with deep, nested keys too, as dotted paths below the section.
	public Iterable<String> getKeysForSection(String path, boolean deep) {
		List<String> keys = new ArrayList<>();
		Object section = get(path);
		if(section instanceof Map) {
			for(Map.Entry<?, ?> entry : ((Map<?, ?>) section).entrySet()) {
				String key = String.valueOf(entry.getKey());
				keys.add(key);
				if(deep && entry.getValue() instanceof Map) {
					for(String sub : getKeysForSection(path + "." + key, true)) keys.add(key + "." + sub);
				}
			}
		}
		return keys;
	}

	public Location getLocationWXYZ(String path) { return getLocationWXYZ(path, null); }

	// "world,x,y,z" (commas or spaces); the default when absent, malformed or in an unknown world.
	public Location getLocationWXYZ(String path, Location def) {
		String text = getString(path);
		if(text == null) return def;
		String[] parts = text.trim().split("[,\\s]+");
		if(parts.length < 4) return def;
		World world = Bukkit.getWorld(parts[0]);
		if(world == null) return def;
		try {
			return new Location(world, Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
		}catch(NumberFormatException exception) {
			return def;
		}
	}

	// An item section (type, data, amount, name, lore, slot, chance); null when absent or of an unknown type.
	public ItemData getItem(String path, String prefix, String suffix) {
		if(!isConfigurationSection(path)) return null;
		Material type = getMaterial(path + ".type", null);
		if(type == null) return null;
		ItemStack item = new ItemStack(type, getInt(path + ".amount", 1), (short) getInt(path + ".data", 0));
		ItemMeta meta = item.getItemMeta();
		if(meta != null) {
			if(contains(path + ".name")) meta.setDisplayName(getStringFormatted(path + ".name"));
			if(contains(path + ".lore")) {
				List<String> lore = new ArrayList<>();
				for(String line : getList(path + ".lore")) lore.add(Utils.format(line));
				meta.setLore(lore);
			}
			item.setItemMeta(meta);
		}
		String key = path.substring(path.lastIndexOf('.') + 1);
		return new ItemData(prefix + key + suffix, getInt(path + ".slot", -1), getInt(path + ".chance", -1), item);
	}

	public Collection<ItemData> getItems(String path, String prefix, String suffix) {
		List<ItemData> items = new ArrayList<>();
		for(String key : getKeysForSection(path, false)) {
			ItemData item = getItem(path + "." + key, prefix, suffix);
			if(item != null) items.add(item);
		}
		return items;
	}
}
