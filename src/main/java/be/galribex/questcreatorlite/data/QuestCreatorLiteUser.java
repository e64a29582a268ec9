/*
 * Per-player quest record keyed by the player's UUID: completion entries per quest id, files of
 * quests this player paused, and cooldown end times in epoch milliseconds. presave empties
 * completions when the plugin's ephemeral setting is on, and postload replaces any null collection
 * with an empty one. Active quests are not stored here; they are filtered from the plugin's global
 * list on each call. pauseActiveQuests moves this player's quests between running form and saved
 * files in both directions.
 */
package be.galribex.questcreatorlite.data;

import be.galribex.core.PluginData;
import be.galribex.core.collection.LinkedMultipleMap;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.QuestUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class QuestCreatorLiteUser extends PluginData
{
	
	private UUID player;
	
	private LinkedMultipleMap<String, Long, Long> completedQuests = new LinkedMultipleMap<>();
	
	private ArrayList<File> pausedQuests = new ArrayList<>();
	
	private HashMap<String, Long> cooldownsEnds = new HashMap<>();
	
	public QuestCreatorLiteUser(UUID player)
	{
		this.player = player;
	}
	
	public void presave()
	{
		// With the ephemeral setting on, completion history is wiped whenever presave runs, so it
		// is never kept.
		if(QuestCreatorLite.instance().settingEphemerialQuests()) { completedQuests.clear(); }
	}
	
	public void postload()
	{
		// Fields can come back null after loading; restoring empty collections lets every other
		// method use them without null checks.
		if(Utils.isNull(completedQuests)) { completedQuests = new LinkedMultipleMap<>(); }
		if(Utils.isNull(pausedQuests)) { pausedQuests = new ArrayList<>(); }
		if(Utils.isNull(cooldownsEnds)) { cooldownsEnds = new HashMap<>(); }
	}
	
	
	public int getCompletedQuestTimes(String questId)
	{
		// Counts how often questId occurs in the key collection, so each repeated completion that
		// appears as a key adds one.
		return Utils.countElement(completedQuests.keySet(), questId);
	}
	
	public QuestCreatorLiteUser setQuestCompleted(String quest, long started, long ended)
	{
		completedQuests.put(quest, started, ended);
		return this;
	}
	
	public QuestCreatorLiteUser clearCompletedQuests()
	{
		completedQuests.clear();
		return this;
	}
	
	public QuestCreatorLiteUser clearCompletedQuest(String quest)
	{
		completedQuests.remove(quest);
		return this;
	}
	
	public LinkedMultipleMap<String, Long, Long> getCompletedQuests()
	{
		return completedQuests;
	}
	
	public ArrayList<String> getCompletedQuestsNames()
	{
		ArrayList<String> names = new ArrayList<>();
		for(String id : completedQuests.keySet())
		{
			QuestSettings data = QuestCreatorLite.instance().getQuest(id);
			if(data != null && data.getDisplayName() != null)
			{
				names.add(data.getDisplayName());
			}
			else
			{
				// Ids with no loaded settings or no display name are shown quoted instead, e.g. q1
				// becomes 'q1'.
				names.add("'" + id + "'");
			}
		}
		return names;
	}
	
	public ArrayList<String> getCompletedQuestsIds()
	{
		ArrayList<String> ids = new ArrayList<>();
		for(String id : completedQuests.keySet())
		{
			ids.add(id);
		}
		return ids;
	}
	
	
	/**
	 * Scans every running quest plugin-wide on each call and returns a new list, so the cost grows
	 * with the global active count.
	 */
	public ArrayList<Quest> getActiveQuests()
	{
		ArrayList<Quest> quests = new ArrayList<>();
		for(Quest quest : QuestCreatorLite.instance().getActiveQuests())
		{
			if(quest.isPlayer(player))
			{
				quests.add(quest);
			}
		}
		return quests;
	}
	
	public ArrayList<String> getActiveQuestsNames()
	{
		ArrayList<String> names = new ArrayList<>();
		for(Quest quest : getActiveQuests())
		{
			names.add(quest.getSettings().getDisplayName());
		}
		return names;
	}
	
	public ArrayList<String> getActiveQuestsIds()
	{
		ArrayList<String> ids = new ArrayList<>();
		for(Quest quest : getActiveQuests())
		{
			ids.add(quest.getId());
		}
		return ids;
	}
	
	
	public QuestCreatorLiteUser pauseActiveQuests(boolean pause)
	{
		if(pause)
		{
			for(Quest quest : getActiveQuests())
			{
				// Only quests where this player holds the CREATOR role are paused; a returned file
				// already in the list is not added twice.
				if(quest.getPlayers(Quest.Role.CREATOR).contains(player))
				{
					File file = quest.pause();
					if(file != null && !pausedQuests.contains(file))
					{
						pausedQuests.add(file);
					}
				}
			}
		}
		else
		{
			// Files that fail to load stay in the list and are tried again on the next unpause.
			for(File file : Utils.asList(pausedQuests))
			{
				Quest.QuestLoadResult result = QuestUtils.loadQuest(file);
				if(result.equals(Quest.QuestLoadResult.SUCCESS))
				{
					pausedQuests.remove(file);
				}
			}
		}
		return this;
	}
	
	
	public QuestCreatorLiteUser setCooldownEnd(String questId, int minutes)
	{
		// A negative value clears the cooldown; otherwise the end is now plus minutes in
		// milliseconds, e.g. 5 gives now + 300000. The long cast keeps the multiplication out of
		// int range overflow.
		if(minutes < 0)
		{
			cooldownsEnds.remove(questId);
		}
		else
		{
			cooldownsEnds.put(questId, System.currentTimeMillis() + (long) minutes * 60 * 1000);
		}
		return this;
	}
	
	public long getCooldownEnd(String questId)
	{
		// -1 means no cooldown recorded; compared against the current time it always reads as
		// already expired.
		return cooldownsEnds.containsKey(questId) ? cooldownsEnds.get(questId) : -1;
	}
	
	public ArrayList<String> getCooldownsEndsQuests()
	{
		return Utils.asList(cooldownsEnds.keySet());
	}
}
