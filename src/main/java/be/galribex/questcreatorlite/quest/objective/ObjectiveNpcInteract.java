/*
 * Completes in one step when the quest's player right-clicks the NPC whose numeric id is
 * configured. loadSettings parses the id, and update compares it with the clicked NPC's id.
 * getGoal returns -1, and progress is not used.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.entity.Player;

public class ObjectiveNpcInteract extends ObjectiveEvent<NPCRightClickEvent>
{
	
	private int id;
	
	public boolean loadSettings(YMLConfiguration config, String path)
	{
		// Spaces are removed before parsing, so " 12 " parses as 12. Non-numeric text makes
		// Integer.parseInt throw a NumberFormatException instead of returning false.
		this.id = Integer.parseInt(config.getString(path + ".id").replace(" ", ""));
		// A negative id rejects the settings.
		return this.id >= 0;
	}
	
	public double getGoal()
	{
		return -1;
	}
	
	public boolean hasAlreadyCompleted(Player p) 
	{
		return false;
	}
	
	public QuestUpdateResult update(NPCRightClickEvent event, Quest quest, ObjectiveProgression progress) 
	{
		// The NPC is null-checked before its id is read.
		return quest.isPlayer(event.getClicker()) && event.getNPC() != null && event.getNPC().getId() == this.id
				? QuestUpdateResult.PROGRESS_COMPLETED
				: QuestUpdateResult.NONE;
	}

}
