// Replacement for the maker's core library: the small static helpers that the plug-in calls.
package be.galribex.core.util;

import be.galribex.core.Core;
import be.galribex.core.PluginData;
import be.galribex.core.User;

import java.io.File;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import net.citizensnpcs.api.event.NPCClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEvent;

public class Utils {

	// The plug-in-wide data, one instance per class.
	private static final Map<Class<?>, PluginData> pluginData = new HashMap<>();
	// The server whose data pluginData holds, so a server started anew in this process reads its own.
	private static Object pluginDataServer;

	public static <T> ArrayList<T> asList(Collection<? extends T> collection) { return new ArrayList<>(collection); }

	@SafeVarargs
	public static <T> ArrayList<T> asList(T... elements) { return new ArrayList<>(Arrays.asList(elements)); }

	public static <T> ArrayList<T> emptyList(Class<T> type) { return new ArrayList<>(); }

	// Joined by ", " (by "," without spaced).
	public static String asNiceString(Collection<String> elements, boolean spaced) {
		return String.join(spaced ? ", " : ",", elements);
	}

	// Whether any needle occurs in the text.
	public static boolean contains(String text, String... needles) {
		for(String needle : needles) if(text.contains(needle)) return true;
		return false;
	}

	public static <T> int countElement(Collection<T> collection, T element) {
		int count = 0;
		for(T each : collection) if(Objects.equals(each, element)) count++;
		return count;
	}

	public static <T> T getSetElement(Set<T> set, int index) {
		Iterator<T> iterator = set.iterator();
		for(int i = 0; i < index; i++) iterator.next();
		return iterator.next();
	}

	public static boolean equals(Object a, Object b) { return Objects.equals(a, b); }
	public static boolean isNull(Object object) { return object == null; }
	public static boolean instanceOf(Object object, Class<?> type) { return type.isInstance(object); }

	// Ignores case; null for null or an unknown name.
	public static <E extends Enum<E>> E valueOfOrNull(Class<E> type, String name) {
		if(name == null) return null;
		for(E constant : type.getEnumConstants()) if(constant.name().equalsIgnoreCase(name.trim())) return constant;
		return null;
	}

	// `&` colour codes to `§`.
	public static String format(String text) {
		return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
	}

	// No PlaceholderAPI plug-in is on the server, so the text stays as it is.
	public static String fillPlaceholderAPI(Player player, String text) { return text; }

	public static String getPlural(int count) { return count > 1 ? "s" : ""; }

	// At most two decimals, without a trailing ".0".
	public static String round(double value) {
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	public static String formatDurationMillis(long millis) { return formatDurationSeconds((int) (millis / 1000)); }

	// "1d 2h 3m 4s", leaving out the zero parts; "0s" for nothing.
	public static String formatDurationSeconds(int seconds) {
		long total = Math.max(0, seconds);
		StringBuilder text = new StringBuilder();
		long[] amounts = { total / 86400, total / 3600 % 24, total / 60 % 60, total % 60 };
		String[] units = { "d", "h", "m", "s" };
		for(int i = 0; i < 4; i++) if(amounts[i] > 0) text.append(text.length() > 0 ? " " : "").append(amounts[i]).append(units[i]);
		return text.length() == 0 ? "0s" : text.toString();
	}

	// [min, max)
	public static int random(int min, int max) { return ThreadLocalRandom.current().nextInt(min, max); }
	public static <T> T random(List<T> list) { return list.isEmpty() ? null : list.get(ThreadLocalRandom.current().nextInt(list.size())); }

	// Separator taken literally; trim trims the parts.
	public static List<String> split(String separator, String text, boolean trim) {
		List<String> parts = new ArrayList<>();
		for(String part : text.split(Pattern.quote(separator))) parts.add(trim ? part.trim() : part);
		return parts;
	}

	public static String getFileNameWithoutExtension(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	// A type of null and a data below 0 match any.
	public static boolean typeCheck(Block block, Material type, byte data) {
		return (type == null || block.getType() == type) && (data < 0 || block.getData() == data);
	}

	public static Location simplify(Location location) {
		return new Location(location.getWorld(), location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	private static boolean sameWorld(Location a, Location b) {
		return a.getWorld() == b.getWorld() || a.getWorld() != null && b.getWorld() != null && a.getWorld().getName().equals(b.getWorld().getName());
	}

	// Same world and block; false when either is null.
	public static boolean coordsEquals(Location a, Location b) {
		return a != null && b != null && sameWorld(a, b) && a.getBlockX() == b.getBlockX() && a.getBlockY() == b.getBlockY() && a.getBlockZ() == b.getBlockZ();
	}

	// Places in different worlds are infinitely far apart.
	public static double distance(Location a, Location b) {
		return sameWorld(a, b) ? a.distance(b) : Double.POSITIVE_INFINITY;
	}

	public static Player getPlayer(UUID uuid) { return Bukkit.getPlayer(uuid); }

	public static Iterable<User> getOnlineUsers() {
		List<User> users = new ArrayList<>();
		for(Player player : Bukkit.getOnlinePlayers()) users.add(User.from(player));
		return users;
	}

	// The player behind an event, or null.
	public static Player getEventActor(Event event) {
		Object actor = null;
		if(event instanceof PlayerEvent) actor = ((PlayerEvent) event).getPlayer();
		else if(event instanceof BlockBreakEvent) actor = ((BlockBreakEvent) event).getPlayer();
		else if(event instanceof BlockPlaceEvent) actor = ((BlockPlaceEvent) event).getPlayer();
		else if(event instanceof BlockIgniteEvent) actor = ((BlockIgniteEvent) event).getPlayer();
		else if(event instanceof EntityDeathEvent) actor = ((EntityDeathEvent) event).getEntity().getKiller();
		else if(event instanceof ProjectileHitEvent) actor = ((ProjectileHitEvent) event).getEntity().getShooter();
		else if(event instanceof InventoryClickEvent) actor = ((InventoryClickEvent) event).getWhoClicked();
		else if(event instanceof NPCClickEvent) actor = ((NPCClickEvent) event).getClicker();
		else if(event instanceof EntityEvent) actor = ((EntityEvent) event).getEntity();
		return actor instanceof Player ? (Player) actor : null;
	}

	// The plug-in-wide data of that class, from data/plugin/<class>.json or new.
	public static <T extends PluginData> T getPluginData(Class<T> type) {
		if(pluginDataServer != Bukkit.getServer()) {
			pluginData.clear();
			pluginDataServer = Bukkit.getServer();
		}
		PluginData data = pluginData.get(type);
		if(data == null) {
			data = PluginData.load(type, new File(Core.getDataStorage().getFolder("plugin"), type.getSimpleName() + ".json"), null);
			pluginData.put(type, data);
		}
		return type.cast(data);
	}

	// Null when the file cannot be read as that class; logged when asked.
	public static Object loadFromGson(Class<?> type, File file, boolean printErrors) {
		try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return Core.GSON.fromJson(reader, type);
		}catch(Exception exception) {
			if(printErrors) exception.printStackTrace();
			return null;
		}
	}
}
