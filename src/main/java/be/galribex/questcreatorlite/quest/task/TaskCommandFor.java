/*
 * Runs a configured command as the server console for the running player. Player and quest
 * placeholders are replaced first, then PlaceholderAPI placeholders for that player.
 */
package be.galribex.questcreatorlite.quest.task;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Task;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TaskCommandFor implements Task {

	private String command;

	@Override
	public boolean loadSettings(YMLConfiguration config, String path) {
		this.command = config.getStringFormatted(path + ".command");
		// A missing or empty command makes the task invalid, so execute can rely on a non-empty
		// command string.
		return this.command != null && !this.command.isEmpty();
	}

	@Override
	public void execute(Quest quest, Player player) {
		// $PLAYERDISPLAY must be replaced before $PLAYER, which is its prefix
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Utils.fillPlaceholderAPI(player, command
				.replace("$PLAYERDISPLAY", player.getDisplayName())
				.replace("$PLAYER", player.getName())
				.replace("$QUEST", quest.getSettings().getDisplayName())));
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
