// Replacement for the maker's core library: one User per player UUID, online or not, holding that
// player's plug-in data and the messages waiting for their next join.
package be.galribex.core;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.reflect.TypeToken;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class User {

	private final UUID uuid;
	private final Map<Class<?>, PluginData> data = new HashMap<>();
	private final List<String> futureMessages;

	private User(UUID uuid) {
		this.uuid = uuid;
		List<String> stored = null;
		if(futureMessagesFile().exists()) {
			try(Reader reader = Files.newBufferedReader(futureMessagesFile().toPath(), StandardCharsets.UTF_8)) {
				stored = Core.GSON.fromJson(reader, new TypeToken<ArrayList<String>>() {}.getType());
			}catch(IOException | RuntimeException exception) {
				exception.printStackTrace();
			}
		}
		this.futureMessages = stored == null ? new ArrayList<>() : stored;
	}

	public static User from(OfflinePlayer player) {
		return player == null ? null : from(player.getUniqueId());
	}

	public static User from(UUID uuid) {
		return Core.instance().getUsers().computeIfAbsent(uuid, User::new);
	}

	private File folder() { return Core.getDataStorage().getFolder("users/" + uuid); }
	private File futureMessagesFile() { return new File(folder(), "future_messages.json"); }

	public <T extends PluginData> T getPluginData(Class<T> type) {
		PluginData loaded = data.get(type);
		if(loaded == null) {
			loaded = PluginData.load(type, new File(folder(), type.getSimpleName() + ".json"), uuid);
			data.put(type, loaded);
		}
		return type.cast(loaded);
	}

	public void forceClosePluginData(Class<? extends PluginData> type) {
		data.remove(type);
	}

	// Kept on disk too, so a message for an offline player survives a restart.
	public void sendFutureMessage(String text) {
		Player player = Bukkit.getPlayer(uuid);
		if(player != null && player.isOnline()) {
			player.sendMessage(text);
			return;
		}
		futureMessages.add(text);
		writeFutureMessages();
	}

	void sendStoredMessages(Player player) {
		if(futureMessages.isEmpty()) return;
		for(String text : futureMessages) player.sendMessage(text);
		futureMessages.clear();
		futureMessagesFile().delete();
	}

	private void writeFutureMessages() {
		File file = futureMessagesFile();
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			Core.GSON.toJson(futureMessages, writer);
		}catch(IOException exception) {
			exception.printStackTrace();
		}
	}
}
