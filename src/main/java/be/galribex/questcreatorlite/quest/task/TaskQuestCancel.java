/*
 * Ends the quest it runs in with the FAIL cause; it takes no settings.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import org.bukkit.entity.Player;

public class TaskQuestCancel implements Task {
	
	
	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		// Always succeeds, since nothing is read from the configuration section.
		return true;
	}

	@Override
	public void execute(Quest quest, Player player) {
		quest.stop(Quest.StopCause.FAIL, false, false);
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
