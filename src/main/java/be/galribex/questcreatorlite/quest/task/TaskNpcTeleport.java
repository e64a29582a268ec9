/*
 * Puts a Citizens NPC, looked up by numeric id on each run, at a configured location. A spawned
 * NPC is teleported with the PLUGIN cause, and one that is not spawned is spawned there, so both
 * end at the same place.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TaskNpcTeleport implements Task {

	private int id;
	private Location location;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		String id = config.getString(path + ".id");
		// Spaces are removed before parsing, so " 7 " reads as 7; anything non-numeric makes
		// parseInt throw.
		this.id = Integer.parseInt(id.replace(" ", ""));
		this.location = config.getLocationWXYZ(path + ".location");
		// Negative ids and a missing location make the task invalid.
		return this.id >= 0 && this.location != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		NPC npc = CitizensAPI.getNPCRegistry().getById(id);
		if (npc == null) {
			// An id with no matching NPC is reported through the plugin's error log, and the run
			// ends without effect.
			QuestCreatorLite.instance().error("Could not find NPC with id " + id + " (NPC_TELEPORT task)");
			return;
		}
		if (npc.isSpawned())
			npc.teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
		else
			npc.spawn(location);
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
