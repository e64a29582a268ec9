/*
 * Teleports the running player to a configured location, and reports that it allows coop
 * execution.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TaskPlayerTeleport implements Task {

	private Location location;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		this.location = config.getLocationWXYZ(path + ".location");
		// Loading fails when no location can be read, so execute never gets a null target.
		return this.location != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		player.teleport(location);
	}

	@Override
	public boolean updateIndirect(Quest quest) {
		return false;
	}

	@Override
	public boolean isIndirect() {
		return false;
	}

	@Override
	public boolean allowCoopExecution() {
		return true;
	}

}
