// Replacement for the maker's core library: the core itself, holding the users met since the server
// started and their balances, the shared Gson, the storage folders and the core's own locale.
package be.galribex.core;

import be.galribex.core.messenger.Locale;
import be.galribex.core.storage.YMLConfiguration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Core implements Listener {

	// Plug-in data and quests hold Locations and Files, which Gson cannot rebuild by reflection.
	public static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(Location.class, new LocationAdapter().nullSafe())
			.registerTypeHierarchyAdapter(File.class, new FileAdapter().nullSafe())
			.create();

	private static Core instance;

	// One core a server: a server started anew (a test, a restart in one process) meets its users anew.
	public static Core instance() {
		if(instance == null || instance.server != Bukkit.getServer()) instance = new Core();
		return instance;
	}

	private final Server server = Bukkit.getServer();
	private final Map<UUID, User> users = new HashMap<>();
	private final Map<UUID, Double> balances = new HashMap<>();
	private final Locale locale = new Locale(new YMLConfiguration(readOwnLocale()));
	private boolean listening = false;

	public Map<UUID, User> getUsers() { return users; }
	public Map<UUID, Double> getBalances() { return balances; }
	public Locale getLocale() { return locale; }

	// The core's own locale is the class-path resource core_en_US.yml; without it, its one key keeps a built-in text.
	private static String readOwnLocale() {
		try(InputStream in = Core.class.getClassLoader().getResourceAsStream("core_en_US.yml")) {
			if(in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}catch(IOException exception) {
			exception.printStackTrace();
		}
		return "error_no_permission: \"&cYou don't have the permission to do that.\"";
	}

	public static Storage getRootStorage() { return new Storage(""); }
	public static Storage getDataStorage() { return new Storage("data/"); }

	// The join listener delivers future messages; it needs a plug-in to register with, so the first one enabled lends it.
	void listen(PyrPlugin plugin) {
		if(listening) return;
		listening = true;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		User.from(event.getPlayer()).sendStoredMessages(event.getPlayer());
	}

	// Folders under the server folder.
	public static class Storage {
		private final String prefix;
		Storage(String prefix) { this.prefix = prefix; }
		public File getFolder(String name) { return new File(Bukkit.getWorldContainer(), prefix + name); }
	}

	private static class LocationAdapter extends TypeAdapter<Location> {
		@Override
		public void write(JsonWriter out, Location loc) throws IOException {
			out.beginObject();
			out.name("world").value(loc.getWorld() == null ? null : loc.getWorld().getName());
			out.name("x").value(loc.getX());
			out.name("y").value(loc.getY());
			out.name("z").value(loc.getZ());
			out.endObject();
		}

		@Override
		public Location read(JsonReader in) throws IOException {
			String world = null;
			double x = 0, y = 0, z = 0;
			in.beginObject();
			while(in.hasNext()) {
				String name = in.nextName();
				if(name.equals("world")) {
					if(in.peek() == com.google.gson.stream.JsonToken.NULL) in.nextNull(); else world = in.nextString();
				}else if(name.equals("x")) x = in.nextDouble();
				else if(name.equals("y")) y = in.nextDouble();
				else if(name.equals("z")) z = in.nextDouble();
				else in.skipValue();
			}
			in.endObject();
			World w = world == null ? null : Bukkit.getWorld(world);
			return new Location(w, x, y, z);
		}
	}

	private static class FileAdapter extends TypeAdapter<File> {
		@Override
		public void write(JsonWriter out, File file) throws IOException { out.value(file.getPath()); }

		@Override
		public File read(JsonReader in) throws IOException { return new File(in.nextString()); }
	}
}
