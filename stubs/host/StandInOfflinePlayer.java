// The stand-in server's offline player: a UUID and the name it had; online state is looked up on the server.
package host;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class StandInOfflinePlayer implements OfflinePlayer {

	private final StandInServer server;
	private final UUID id;
	private final String name;

	StandInOfflinePlayer(StandInServer server, UUID id, String name) {
		this.server = server;
		this.id = id;
		this.name = name;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOnline() {
		return getPlayer() != null;
	}

	@Override
	public Player getPlayer() {
		return server.getPlayer(id);
	}

	@Override
	public boolean hasPlayedBefore() {
		return name != null && server.isKnown(name);
	}
}
