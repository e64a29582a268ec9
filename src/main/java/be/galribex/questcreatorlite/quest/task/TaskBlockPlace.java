/*
 * Sets the block at a configured location to a configured material and data value when the quest
 * runs this task. loadSettings must succeed before execute, which reads the fields it fills.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class TaskBlockPlace implements Task {

	private Material type;
	private byte data;
	private Location location;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		this.type = config.getMaterial(path + ".block_type", Material.AIR);
		this.data = config.getByte(path + ".block_data", (byte) 0);
		this.location = config.getLocationWXYZ(path + ".location");
		// Loading is valid only when a material and a location were read; the data check also
		// rejects negative byte values.
		return this.type != null && this.data >= 0 && this.location != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		// The final true asks Bukkit to apply physics to the changed block and its neighbours.
		location.getBlock().setTypeIdAndData(type.getId(), data, true);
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
