/*
 * Completes in one step when the quest's player physically triggers the block at a configured
 * location. update tests the PHYSICAL action, the player and the coordinates. getGoal returns -1,
 * and progress is not used.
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

public class ObjectiveEnablePressurePlate extends ObjectiveEvent<PlayerInteractEvent>
{
	
	private Location location;
	
	public boolean loadSettings(YMLConfiguration config, String path)
	{
		// loadSettings returns true whether or not a location was found.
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
	
	public QuestUpdateResult update(PlayerInteractEvent e, Quest quest, ObjectiveProgression progression)
	{
		// Bukkit reports PHYSICAL for stepping on blocks such as pressure plates, tripwire or
		// farmland. The block's material is not checked, so any physical trigger at the matching
		// coordinates counts.
		return e.getAction().equals(Action.PHYSICAL) && e.getClickedBlock() != null && quest.isPlayer(e.getPlayer()) && Utils.coordsEquals(e.getClickedBlock().getLocation(), this.location)
				? QuestUpdateResult.PROGRESS_COMPLETED
				: QuestUpdateResult.NONE;
	}

}
