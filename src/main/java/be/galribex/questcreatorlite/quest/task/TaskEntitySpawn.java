/*
 * Spawns an entity of a configured type, and can give it a visible custom name. It spawns at a
 * fixed location when one is configured, otherwise at the player's position when the task runs.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class TaskEntitySpawn implements Task {
	
	private EntityType type;
	private String name;
	private Location location;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		// An absent or unknown entity_type becomes null through valueOfOrNull, and that alone
		// fails loading; name and location are optional.
		this.type = Utils.valueOfOrNull(EntityType.class, config.getString(path + ".entity_type", null));
		this.name = config.getStringFormatted(path + ".entity_name", null);
		this.location = config.getLocationWXYZ(path + ".location");
		return this.type != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		// Copied to a local so the player fallback never overwrites the configured field, and each
		// run uses that player's position at that moment.
		Location location = this.location;
		if (location == null) 
			location = player.getLocation();
		Entity entity = location.getWorld().spawnEntity(location, type);
		if (name != null) {
			// The name is filled with PlaceholderAPI for this player at spawn time, so one task
			// can label entities differently per player.
			entity.setCustomName(Utils.fillPlaceholderAPI(player, name));
			entity.setCustomNameVisible(true);
		}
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
		return false;
	}

}
