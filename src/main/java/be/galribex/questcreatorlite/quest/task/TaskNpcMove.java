/*
 * Moves a Citizens NPC, looked up by numeric id on each run, toward a configured location. A
 * spawned NPC is given a navigator target and a move goal at priority 1000, which is also passed
 * to CitizensUtils. An NPC that is not spawned is spawned directly at the target.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;
import be.galribex.questcreatorlite.util.CitizensUtils;
import be.galribex.questcreatorlite.util.CustomMoveToGoal;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class TaskNpcMove implements Task {

	private int id;
	private Location location;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		String id = config.getString(path + ".id");
		// Spaces are stripped before parsing, so an id written as "1 2" becomes 12; a non-numeric
		// id makes parseInt throw NumberFormatException.
		this.id = Integer.parseInt(id.replace(" ", ""));
		this.location = config.getLocationWXYZ(path + ".location");
		return this.id >= 0 && this.location != null;
	}

	@Override
	public void execute(Quest quest, Player player) {
		NPC npc = CitizensAPI.getNPCRegistry().getById(id);
		// The lookup happens at run time, so an id with no NPC is only logged and the task ends
		// without effect.
		if (npc == null) {
			QuestCreatorLite.instance().error("Could not find NPC with id " + id + " (NPC_MOVE task)");
			return;
		}
		// Only a spawned NPC has an entity that can walk; otherwise it is spawned straight at the
		// target.
		if (npc.isSpawned()) {
			npc.getNavigator().setTarget(location);
			CustomMoveToGoal goal = new CustomMoveToGoal(npc, location);
			npc.getDefaultGoalController().addGoal(goal, 1000);
			CitizensUtils.addGoal(npc, goal);
		} else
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
