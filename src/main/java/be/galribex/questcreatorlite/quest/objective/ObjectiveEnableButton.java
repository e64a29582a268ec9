/*
 * Completes in one step when the quest's player right-clicks a button, either anywhere or only at
 * a configured location. update checks the action, the block's material name, the player and the
 * optional position. getGoal returns -1, and progress is left untouched.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ObjectiveEnableButton extends ObjectiveEvent<PlayerInteractEvent>
{
	
	private Location location;
	
	public boolean loadSettings(YMLConfiguration config, String path)
	{
		// The location is optional, and loadSettings always returns true, so a missing location is
		// accepted.
		this.location = config.getLocationWXYZ(path + ".location", null);
		return true;
	}

	public double getGoal()
	{
		return -1;
	}

	public boolean hasAlreadyCompleted(Player p) 
	{
		return false;
	}

	public QuestUpdateResult update(PlayerInteractEvent event, Quest quest, ObjectiveProgression progress) 
	{
		// Buttons are recognised by their material name containing "BUTTON", so names such as
		// STONE_BUTTON and OAK_BUTTON both match. With no configured location, a button anywhere
		// completes the objective.
		return event.getClickedBlock() != null && event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && event.getClickedBlock().getType().toString().contains("BUTTON") 
				&& quest.isPlayer(event.getPlayer()) && (this.location == null || Utils.coordsEquals(event.getClickedBlock().getLocation(), this.location))
				? QuestUpdateResult.PROGRESS_COMPLETED
				: QuestUpdateResult.NONE;
	}

}
