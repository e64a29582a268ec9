// The stand-in Bukkit 1.12 server: worlds, players, the one plug-in (from plugin.yml on the class path), its commands,
// listeners and scheduled tasks. Everything it prints goes through print(), to the sink the host gives it.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.citizensnpcs.api.CitizensAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager {

	// Other plug-ins the quest plug-in hooks into; only their API stand-ins exist.
	private static final Set<String> OTHER_PLUGINS = new HashSet<>(Arrays.asList("Citizens", "MythicMobs", "McMMO", "SkillAPI"));

	private final File folder;
	private final Consumer<String> sink;
	private final Logger logger = Logger.getAnonymousLogger();
	private final StandInScheduler scheduler = new StandInScheduler(this);
	private final StandInConsole console = new StandInConsole(this);
	private final StandInNPC.Registry npcs = new StandInNPC.Registry(this);
	private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
	private final Map<UUID, StandInPlayer> online = new LinkedHashMap<>();
	// Kept for the whole run, so a player who comes back finds the same inventory and permissions.
	private final Map<UUID, StandInPlayer> players = new HashMap<>();
	private final Set<String> knownNames = new LinkedHashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private JavaPlugin plugin;
	private int nextEntityId = 1;

	public StandInServer(File folder, Consumer<String> sink) {
		this.folder = folder;
		this.sink = sink;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel().getName() + "] " + new SimpleFormatter().formatMessage(record));
				if (record.getThrown() != null) {
					printStackTrace(record.getThrown());
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	// ---- the host's side ----

	public void print(String line) {
		sink.accept(ChatColor.stripColor(line));
	}

	void printStackTrace(Throwable t) {
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		for (String line : w.toString().split("\\R")) {
			print(line);
		}
	}

	// Starts on the folder, loads the plug-in from plugin.yml, then onEnable.
	public void start() throws Exception {
		print("[server] Starting the stand-in server on " + folder);
		folder.mkdirs();
		Bukkit.setServer(this);
		HandlerList.unregisterAll();
		CitizensAPI.setNPCRegistry(npcs);
		File known = knownFile();
		if (known.exists()) {
			knownNames.addAll(Files.readAllLines(known.toPath(), StandardCharsets.UTF_8));
		}
		getWorld("world");
		PluginDescriptionFile description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IOException("plugin.yml is not on the class path");
			}
			description = new PluginDescriptionFile(in);
		}
		plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).getConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			commands.put(e.getKey().toLowerCase(Locale.ROOT), new PluginCommand(e.getKey(), plugin));
		}
		try {
			plugin.setEnabled(true);
			print("[server] Enabled " + plugin.getName());
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Error occurred while enabling " + description.getFullName() + " (Is it up to date?)", t);
		}
	}

	// Disables the plug-in, drops its listeners and tasks, and remembers the player names.
	public void stop() {
		if (plugin != null && plugin.isEnabled()) {
			try {
				plugin.setEnabled(false);
			} catch (Throwable t) {
				logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), t);
			}
			print("[server] Disabled " + plugin.getName());
		}
		if (plugin != null) {
			scheduler.cancelTasks(plugin);
			HandlerList.unregisterAll((Plugin) plugin);
		}
		saveKnownNames();
		print("[server] Stopped");
	}

	// One server tick: due tasks, then NPCs walking.
	public void tick() {
		scheduler.tick();
		npcs.tick();
	}

	public StandInNPC.Registry getNPCs() {
		return npcs;
	}

	int nextEntityId() {
		return nextEntityId++;
	}

	// The same name always gives the same UUID, as an offline-mode server does.
	static UUID uuidOf(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public StandInPlayer join(String name, boolean op, String world) {
		UUID id = uuidOf(name);
		StandInPlayer p = players.get(id);
		if (p == null) {
			p = new StandInPlayer(this, name, id);
			players.put(id, p);
		}
		p.setOp(op);
		p.joined(knownNames.contains(name), getWorld(world).getSpawnLocation());
		online.put(id, p);
		callEvent(new org.bukkit.event.player.PlayerJoinEvent(p));
		print("[server] " + name + " joined the game");
		if (knownNames.add(name)) {
			saveKnownNames();
		}
		return p;
	}

	public void quit(StandInPlayer p) {
		p.closeInventory();
		callEvent(new org.bukkit.event.player.PlayerQuitEvent(p));
		online.remove(p.getUniqueId());
		p.left();
		print("[server] " + p.getName() + " left the game");
	}

	// Grants a permission node to a player by name, online or not.
	public void permit(String name, String node) {
		players.computeIfAbsent(uuidOf(name), id -> new StandInPlayer(this, name, id)).grant(node);
	}

	boolean isKnown(String name) {
		return knownNames.contains(name);
	}

	private File knownFile() {
		return new File(folder, "known-players.txt");
	}

	private void saveKnownNames() {
		try {
			Files.write(knownFile().toPath(), knownNames, StandardCharsets.UTF_8);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Could not save the player names", e);
		}
	}

	// Runs a command line (without its slash) as a server does: unknown commands and exceptions are told to the sender.
	public boolean runCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().split(" ", -1);
		String label = parts[0].toLowerCase(Locale.ROOT);
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + parts[0] + "' in plugin "
					+ command.getPlugin().getDescription().getFullName(), t);
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}

	// ---- Server ----

	@Override
	public File getWorldContainer() {
		return folder;
	}

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<>(online.values()));
	}

	@Override
	public StandInPlayer getPlayer(UUID id) {
		return online.get(id);
	}

	@Override
	public StandInPlayer getPlayerExact(String name) {
		for (StandInPlayer p : online.values()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		StandInPlayer p = getPlayerExact(name);
		if (p != null) {
			return p;
		}
		for (String known : knownNames) {
			if (known.equalsIgnoreCase(name)) {
				name = known;
			}
		}
		return new StandInOfflinePlayer(this, uuidOf(name), name);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	// Any name asked for makes a world.
	@Override
	public StandInWorld getWorld(String name) {
		// Any name makes and keeps a new world here, unlike Bukkit, which returns null for a world
		// that is not loaded.
		return worlds.computeIfAbsent(name, n -> new StandInWorld(this, n));
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// No size check here, unlike Bukkit, which throws an IllegalArgumentException when the
		// size is not a multiple of 9.
		return new StandInInventory(size, title, owner);
	}

	// The plug-in's own dispatches are printed, then run.
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// The printed line is this stub's own; Bukkit runs a dispatched command without printing
		// it.
		print("[dispatch] " + sender.getName() + ": /" + commandLine);
		return runCommand(sender, commandLine);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	@Override
	public String getBukkitVersion() {
		return "1.12.2-R0.1-SNAPSHOT";
	}

	// ---- PluginManager ----

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods, inherited ones included, are searched here, unlike Bukkit, which
		// also finds the listener class's own private and protected handlers; the handler's
		// ignoreCancelled setting is not read, only its priority.
		for (Method m : listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				continue;
			}
			new HandlerList().register(new RegisteredListener(listener, m, h.priority(), owner));
		}
	}

	public void callEvent(Event event) {
		for (RegisteredListener r : new HandlerList().getRegisteredListeners()) {
			if (!r.getPlugin().isEnabled()) {
				continue;
			}
			try {
				r.callEvent(event);
			} catch (EventException e) {
				logger.log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + r.getPlugin().getDescription().getFullName(), e.getCause());
			}
		}
	}

	@Override
	public boolean isPluginEnabled(String name) {
		// The names in OTHER_PLUGINS count as enabled here though no such plug-in is loaded,
		// unlike Bukkit, which answers false for a plug-in that is not loaded.
		return OTHER_PLUGINS.contains(name) || (plugin != null && plugin.getName().equals(name) && plugin.isEnabled());
	}

	// "world 10 64 5.5": the world and the coordinates, without needless decimals.
	static String where(Location l) {
		return (l.getWorld() == null ? "?" : l.getWorld().getName()) + " " + num(l.getX()) + " " + num(l.getY()) + " " + num(l.getZ());
	}

	static String num(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
	}

	// MATERIAL[:data] xAMOUNT "name" [lore1 | lore2]
	static String describe(ItemStack item) {
		StringBuilder b = new StringBuilder(item.getType().name());
		if (item.getDurability() != 0) {
			b.append(':').append(item.getDurability());
		}
		b.append(" x").append(item.getAmount());
		if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
			b.append(" \"").append(item.getItemMeta().getDisplayName()).append('"');
		}
		if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
			b.append(" [").append(String.join(" | ", item.getItemMeta().getLore())).append(']');
		}
		return b.toString();
	}
}
