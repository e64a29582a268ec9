/*
 * Completes in one step when the quest's player clicks the block at a configured location,
 * optionally only with a configured mouse button. loadSettings reads the location and click type.
 * update compares the clicked block's coordinates, and the button that getType derives from the
 * action, against those settings. getGoal returns -1, and progress is never read or changed.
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

public class ObjectiveBlockClickAt extends ObjectiveEvent<PlayerInteractEvent>
{
	
	/**
	 * The two block-click buttons that getType can report and that click_type may name.
	 */
	public static enum ClickType { RIGHT, LEFT }
	
	private Location location;
	private ClickType type;
	
	public boolean loadSettings(YMLConfiguration config, String path)
	{
		this.location = config.getLocationWXYZ(path + ".location");
		// When type ends up null, update skips the button test and accepts either click.
		this.type = Utils.valueOfOrNull(ClickType.class, config.getString(path + ".click_type", null));
		// Only a missing location rejects the settings; the click type is optional.
		return this.location != null;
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
		// The clicked block is null-checked before getLocation, because Bukkit gives no clicked
		// block for clicks in the air.
		return quest.isPlayer(event.getPlayer()) && event.getClickedBlock() != null && Utils.coordsEquals(event.getClickedBlock().getLocation(), this.location)
				&& (this.type == null || Utils.equals(this.type, this.getType(event)))
				? QuestUpdateResult.PROGRESS_COMPLETED
				: QuestUpdateResult.NONE;
	}
	
	/**
	 * Maps the event's action to a ClickType. Any other action, such as an air click or PHYSICAL,
	 * yields null.
	 */
	private ClickType getType(PlayerInteractEvent event) 
	{
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) { return ClickType.RIGHT; }
		else if(event.getAction().equals(Action.LEFT_CLICK_BLOCK)) { return ClickType.LEFT; }
		return null;
	}

}
