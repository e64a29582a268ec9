/*
 * Bukkit plugin main class that holds the settings read from configuration, the registry of quest
 * definitions keyed by id, the shared list of running quests, and the quest lists assigned to NPC
 * ids. On enable it extracts bundled default quest files, rebuilds settings and definitions
 * through innerReload, starts two repeating tasks, resumes online users' paused quests, and
 * registers the quests command and event listeners, adding hooks only for other plugins that are
 * enabled. The save task persists data and cancels idle quests; the per-second task clears ended
 * cooldowns, drops quests whose id no longer resolves and ticks quest timers. Disable cancels both
 * tasks and pauses and saves online users' quests.
 */
package be.galribex.questcreatorlite;

import be.galribex.core.Core;
import be.galribex.core.Logger;
import be.galribex.core.PyrPlugin;
import be.galribex.core.User;
import be.galribex.core.command.Command;
import be.galribex.core.command.CommandCall;
import be.galribex.core.command.CommandPattern;
import be.galribex.core.compat.sound.Sound;
import be.galribex.core.gui.ItemData;
import be.galribex.core.util.Utils;
import be.galribex.core.x.lib.me.cybermaxke.enderbox.api.resource.ResourceExtractor;
import be.galribex.questcreatorlite.commands.ArgCancel;
import be.galribex.questcreatorlite.commands.ArgCancelall;
import be.galribex.questcreatorlite.commands.ArgInner;
import be.galribex.questcreatorlite.commands.ArgList;
import be.galribex.questcreatorlite.commands.ArgReset;
import be.galribex.questcreatorlite.commands.ArgResetall;
import be.galribex.questcreatorlite.commands.ArgSee;
import be.galribex.questcreatorlite.commands.ArgSetsign;
import be.galribex.questcreatorlite.commands.ArgStart;
import be.galribex.questcreatorlite.commands.ArgStats;
import be.galribex.questcreatorlite.data.QuestCreatorLiteData;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.gui.GUIManager;
import be.galribex.questcreatorlite.listeners.EventsCitizens;
import be.galribex.questcreatorlite.listeners.EventsMcMMO;
import be.galribex.questcreatorlite.listeners.EventsMythicMobs;
import be.galribex.questcreatorlite.listeners.EventsObjectives;
import be.galribex.questcreatorlite.listeners.EventsObjectives_1_9;
import be.galribex.questcreatorlite.listeners.EventsSkillAPI;
import be.galribex.questcreatorlite.listeners.JoinEvents;
import be.galribex.questcreatorlite.listeners.SignEvents;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.CitizensUtils;
import be.galribex.questcreatorlite.util.NPCQuests;
import be.galribex.questcreatorlite.util.QuestUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class QuestCreatorLite extends PyrPlugin
{
	// ------------------------------------------------------------
	// Main
	// ------------------------------------------------------------
	
	private static QuestCreatorLite instance;
	public static QuestCreatorLite instance() { return instance; }
	/**
	 * The constructor assigns the static field, so instance() returns null until this object is
	 * built and the last constructed object afterwards.
	 */
	public QuestCreatorLite() { instance = this; }
	
	// ------------------------------------------------------------
	// Settings
	// ------------------------------------------------------------
	
	private boolean settingEphemerialQuests = false,
			settingSoundOnRewardEnable = false,
			settingActionbarEnable = false;
	/**
	 * Stays null unless settings.sound_rewards_enable was true at the last reload.
	 */
	private Sound settingSoundOnReward = null;
	public boolean settingEphemerialQuests() { return settingEphemerialQuests; }
	public boolean settingSoundOnRewardEnable() { return settingSoundOnRewardEnable; }
	public Sound settingSoundOnReward() { return settingSoundOnReward; }
	public boolean settingActionbarEnable() { return settingActionbarEnable; }
	
	/**
	 * Filled by innerReload from settings.action_bar and settings.action_bar_no_objective, with
	 * the literal second arguments there passed to getStringFormatted as defaults; $QUEST,
	 * $OBJECTIVE, $PROGRESSION and $GOAL are placeholders in the template.
	 */
	private String settingActionbar = null, settingActionbarNoObjective = null;
	public String settingActionbar() { return settingActionbar; }
	public String settingActionbarNoObjective() { return settingActionbarNoObjective; }
	
	/**
	 * settingCancelQuestDelay is compared against a difference of System.currentTimeMillis()
	 * values in the save task, so it is read in milliseconds; zero or less turns expiry off.
	 */
	private int settingCancelQuestDelay = 0, settingDataSaveDelay = 0;
	public int settingCancelQuestDelay() { return settingCancelQuestDelay; }
	public int settingDataSaveDelay() { return settingDataSaveDelay; }
	
	/**
	 * Starts true; the save task checks it before calling QuestUtils.saveQuests().
	 */
	private boolean settingMustSaveQuests = true;
	public boolean settingMustSaveQuests() { return settingMustSaveQuests; }
	
	/**
	 * Set only in enable when the Citizens plugin is enabled; it gates the NPC goal cleanup in the
	 * per-second task and in disable.
	 */
	private boolean citizensEnabled = false;
	
	private int settingMaxActiveQuestPerPlayer = 0;
	public int settingMaxActiveQuestPerPlayer() { return settingMaxActiveQuestPerPlayer; }
	
	/**
	 * Slot -1 on either item is replaced in innerReload by 45 and 53, the first and last slots of
	 * the bottom row of a 54-slot chest.
	 */
	private ItemData previousPageItem = null, nextPageItem = null;
	public ItemData getPreviousPageItem() { return previousPageItem; }
	public ItemData getNextPageItem() { return nextPageItem; }
	
	// ------------------------------------------------------------
	// Variables
	// ------------------------------------------------------------
	
	private File questsFolder, questsDataFolder;
	/**
	 * Created in initStorage and saved both by savePluginData and on every run of the save task.
	 */
	private QuestCreatorLiteData questCreatorLiteData;
	private GUIManager guiManager = new GUIManager();
	
	/**
	 * Maps quest id to its definition; cleared and refilled on each reload and updated through
	 * registerQuest.
	 */
	private HashMap<String, QuestSettings> quests = new HashMap<String, QuestSettings>();
	/**
	 * getActiveQuests() returns this list itself, so callers work on the same list the tasks scan
	 * and prune.
	 */
	private ArrayList<Quest> activeQuests = new ArrayList<Quest>();
	/**
	 * Keyed by NPC id; npcQuests is filled from the npcs_quests section and npcRandomQuests from
	 * npcs_quests_random.
	 */
	private HashMap<Integer, NPCQuests> npcQuests = new HashMap<Integer, NPCQuests>();
	private HashMap<Integer, NPCQuests> npcRandomQuests = new HashMap<Integer, NPCQuests>();
	
	/**
	 * Kept so disable can cancel them; both stay null if enable never reached startMainTask.
	 */
	private BukkitTask mainTask, everySecondTask;
	
	// ------------------------------------------------------------
	// Getters
	// ------------------------------------------------------------
	
	public File getQuestsFolder() { return questsFolder; }
	public File getQuestsDataFolder() { return questsDataFolder; }
	public QuestCreatorLiteData getMainData() { return questCreatorLiteData; }
	public GUIManager getGUIManager() { return guiManager; }
	
	/**
	 * When the id is already registered, each active quest of this id whose current settings have a
	 * flow of the same size is moved to the new settings, and every other one of this id is stopped
	 * with the EDITOR cause. The new settings then replace the old entry.
	 */
	public void registerQuest(QuestSettings quest, boolean refreshEditor) {
		if(this.quests.containsKey(quest.getId())) {
			for(Quest active : getActiveQuests(quest.getId())) {
				if(active.getCurrentSettings() != null && active.getCurrentSettings().getFlow().size() == quest.getFlow().size()) {
					active.changeId(quest.getId());
				}else {
					active.stop(Quest.StopCause.EDITOR, false, false);
				}
			}
		}
		this.quests.put(quest.getId(), quest);
	}
	
	/**
	 * Order follows HashMap iteration, not the order quests were loaded.
	 */
	public ArrayList<QuestSettings> getQuests() { return Utils.asList(this.quests.values()); }
	
	/**
	 * Returns null for an id that has not been registered.
	 */
	public QuestSettings getQuest(String id) { return this.quests.containsKey(id) ? this.quests.get(id) : null; }
	
	public ArrayList<Quest> getActiveQuests() { return this.activeQuests; }
	
	/**
	 * Matches on getSettings().getId(); if that throws for a quest, for example a
	 * NullPointerException when its settings are null, the trace is printed and only that quest is
	 * skipped.
	 */
	public ArrayList<Quest> getActiveQuests(String id) {
		ArrayList<Quest> quests = new ArrayList<Quest>();
		for(Quest quest : this.activeQuests) {
			try {
				if(quest.getSettings().getId().equals(id)) {
					quests.add(quest);
				}
			}catch(Throwable throwable) {
				throwable.printStackTrace();
			}
		}
		return quests;
	}
	
	/**
	 * Linear scan of the active list; null when no quest has this unique id.
	 */
	public Quest getActiveQuest(UUID id) {
		for(Quest quest : this.activeQuests)
			if(quest.getUniqueId().equals(id))
				return quest;
		return null;
	}
	
	/**
	 * An unknown NPC id gets an empty entry with a maximum of 0, which is stored so later calls
	 * return the same object; such entries last until the next reload clears the map.
	 */
	public NPCQuests getNpcQuests(int id) {
		if(!this.npcQuests.containsKey(id)) {
			this.npcQuests.put(id, new NPCQuests(id, 0, new LinkedList<>()));
		}
		return this.npcQuests.get(id);
	}
	
	public NPCQuests getNpcRandomQuests(int id) {
		if(!this.npcRandomQuests.containsKey(id)) {
			this.npcRandomQuests.put(id, new NPCQuests(id, 0, new LinkedList<>()));
		}
		return this.npcRandomQuests.get(id);
	}
	
	// ------------------------------------------------------------
	// Tasks
	// ------------------------------------------------------------
	
	private void startMainTask() {
		// settings.data_save_interval is in seconds and 20 ticks make one second, e.g. 300 gives
		// 6000 ticks, five minutes; it serves as both the first delay and the period.
		final long timer = 20 * QuestCreatorLite.instance().getConfiguration().getInt("settings.data_save_interval");
		this.mainTask = new BukkitRunnable() {
			@Override
			public void run() {
				// Save data
				QuestCreatorLiteData data = QuestCreatorLite.instance().getMainData();
				data.save();
				
				// Save quests
				if(settingMustSaveQuests)
					QuestUtils.saveQuests();
				
				// Cancel quests when expired
				if(settingCancelQuestDelay > 0) {
					for(Quest quest : Utils.asList(activeQuests)) {
						// Idle time and delay are both in milliseconds: with cancel_delay 600000
						// and a last update eleven minutes ago, 660000 >= 600000, so the quest
						// stops.
						if(System.currentTimeMillis() - quest.getLastUpdate() >= settingCancelQuestDelay) {
							// $TIME is how long the quest had been idle.
							String time = Utils.formatDurationSeconds((int) ((System.currentTimeMillis() - quest.getLastUpdate()) / 1000));
							quest.stop(Quest.StopCause.EXPIRED, false, false);
							
							// Only the first line of the quest_cancel_time message is used, and it
							// goes through sendFutureMessage to every player UUID listed on the
							// quest.
							String message = QuestCreatorLite.instance().getLocale().getMessage("quest_cancel_time").getLines(new Object[] { "$QUEST", quest.getSettings().getDisplayName(), "$TIME", time }).get(0);
							for(UUID uuid : quest.getPlayers()) User.from(uuid).sendFutureMessage(message);
						}
					}
				}
			}
		}.runTaskTimer(QuestCreatorLite.instance(), timer, timer);
	}
	
	private void startEverySecondTask() {
		// 20 ticks is one second. Like the save task, this one runs on the main thread.
		final long timer = 20L;
		this.everySecondTask = new BukkitRunnable() {
			@Override
			public void run() {
				// Cleanup NPCs
				if(citizensEnabled)
					CitizensUtils.cleanupNpcGoals(false);
				
				// Process cooldowns
				for(User user : Core.instance().getUsers().values()) {
					// The flag makes each user's data save at most once per pass, and only when at
					// least one cooldown ended.
					boolean update = false;
					QuestCreatorLiteUser data = user.getPluginData(QuestCreatorLiteUser.class);
					for(String quest : data.getCooldownsEndsQuests()) {
						long cooldown = data.getCooldownEnd(quest);
						// A positive end time is a pending cooldown; once the current time reaches
						// it the entry is set to -1, so it fails the check on every later pass and
						// is cleared only once.
						if(cooldown > 0 && System.currentTimeMillis() >= cooldown) {
							data.setCooldownEnd(quest, -1);
							update = true;
						}
					}
					if(update) data.save();
				}
				
				// Cleanup invalid quests
				cleanupInvalidActiveQuests();
				
				// Update timers
				for(Quest quest : Utils.asList(activeQuests)) {
					// Called once per second for each active quest.
					quest.updateTimer();
				}
			}
		}.runTaskTimer(instance, timer, timer);
	}
	
	/**
	 * A quest is kept while it still has current settings or its id resolves to a registered
	 * definition; otherwise it is taken off the list without stop() being called and an error
	 * names its creator.
	 */
	public void cleanupInvalidActiveQuests() {
		for(Quest quest : Utils.asList(this.activeQuests)) {
			if(quest.getCurrentSettings() != null || instance().getQuest(quest.getId()) != null)
				continue;
			
			this.activeQuests.remove(quest);
			error("Quest " + quest.getUniqueId() + " was active with unknown id " + quest.getId() + " for player " + quest.getPlayers(Quest.Role.CREATOR) + ", removing it.");
		}
	}
	
	// ------------------------------------------------------------
	// Enable/disable
	// ------------------------------------------------------------
	
	@Override
	protected void initStorage() {
		// Loads the plugin-wide data object used by the save task and by getMainData().
		this.questCreatorLiteData = Utils.getPluginData(QuestCreatorLiteData.class);
	}
	
	@Override
	protected void savePluginData() {
		this.questCreatorLiteData.save();
	}
	
	@Override
	protected void forceCloseUserPluginData() {
		for(User user : Core.instance().getUsers().values())
			user.forceClosePluginData(QuestCreatorLiteUser.class);
	}

	@Override
	protected void init() {		
		// Sets the bundled locale file used as default and the config key that selects the locale.
		getSettings().localeDefault("questcreatorlite_en_US.yml");
		getSettings().localeConfigName("locale");
	}

	@Override
	protected void innerReload() {
		// Folders
		this.questsFolder = Core.getRootStorage().getFolder("questcreatorlite_quests");
		// Quest definitions live under root storage and per-quest data under data storage, both in
		// a folder with the same name.
		this.questsFolder.mkdirs();
		
		this.questsDataFolder = Core.getDataStorage().getFolder("questcreatorlite_quests");
		this.questsDataFolder.mkdirs();
		
		// Settings
		this.settingEphemerialQuests = getConfiguration().getBoolean("settings.ephemerial_quests");
		this.settingSoundOnRewardEnable = getConfiguration().getBoolean("settings.sound_rewards_enable");
		// The sound name is parsed only when reward sounds are enabled.
		this.settingSoundOnReward = settingSoundOnRewardEnable ? Sound.from(getConfiguration().getString("settings.sound_rewards")) : null;
		this.settingActionbarEnable = getConfiguration().getBoolean("settings.action_bar_enable");
		this.settingActionbar = getConfiguration().getStringFormatted("settings.action_bar", "§a$QUEST §7| §a$OBJECTIVE §7| §a$PROGRESSION§7/§a$GOAL");
		this.settingActionbarNoObjective = getConfiguration().getStringFormatted("settings.action_bar_no_objective", "§a$QUEST");
		this.settingCancelQuestDelay = getConfiguration().getInt("settings.cancel_delay");
		this.settingMaxActiveQuestPerPlayer = getConfiguration().getInt("settings.max_active_quests_player");
		this.previousPageItem = getConfiguration().getItem("gui.previous_page_item", "", "");
		this.nextPageItem = getConfiguration().getItem("gui.next_page_item", "", "");
		
		// GUI settings
		if(this.previousPageItem.getSlot() == -1) this.previousPageItem.setSlot(45);
		if(this.nextPageItem.getSlot() == -1) this.nextPageItem.setSlot(53);
		
		// NPCs quests
		this.npcQuests.clear();
		for(String key : getConfiguration().getKeysForSection("npcs_quests", false)) {
			String path = "npcs_quests." + key;
			try {
				// The section key is only a label; the NPC id comes from its id value, so a later
				// entry with the same id replaces an earlier one, and max_simultaneous defaults to
				// 1.
				int npcId = getConfiguration().getInt(path + ".id");
				int max = getConfiguration().getInt(path + ".max_simultaneous", 1);
				LinkedList<String> quests = new LinkedList<String>(getConfiguration().getList(path + ".quests"));
				this.npcQuests.put(npcId, new NPCQuests(npcId, max, quests));
			}catch(NumberFormatException exception) {
				error("Key " + key + " is not a valid NPC id (" + path + ")");
			}
		}
		
		// Random NPCs
		this.npcRandomQuests.clear();
		for(String key : getConfiguration().getKeysForSection("npcs_quests_random", false)) {
			String path = "npcs_quests_random." + key;
			try {
				int npcId = getConfiguration().getInt(path + ".id");
				int max = getConfiguration().getInt(path + ".max_simultaneous", 1);
				LinkedList<String> quests = new LinkedList<String>(getConfiguration().getList(path + ".quests"));
				this.npcRandomQuests.put(npcId, new NPCQuests(npcId, max, quests));
			}catch(NumberFormatException exception) {
				error("Key " + key + " is not a valid NPC id (" + path + ")");
			}
		}
		
		// Load quests
		this.quests.clear();
		try {
			// On any failure the trace is printed and an error logged, leaving the quests map with
			// whatever was loaded before the failure.
			int loaded = QuestUtils.loadQuests(this.questsFolder, 0, 0);
			Logger.log(Logger.Level.SUCCESS, this, "Loaded " + loaded + " quest" + Utils.getPlural(loaded));
		}catch(Throwable throwable) {
			throwable.printStackTrace();
			error("There was an error loading quests.");
		}
		
		// Ephemerial quests
		QuestUtils.stopEphemerialQuests();
	}

	@Override
	protected void enable() {
		// Extract default quests
		ResourceExtractor extractor = new ResourceExtractor(QuestCreatorLite.instance(), Core.getRootStorage().getFolder("questcreatorlite_quests"), "questcreatorlite_quests", null);
		try {
			extractor.extract(false, true);
		}catch(IOException exception) {
			exception.printStackTrace();
			Logger.log(Logger.Level.SEVERE, QuestCreatorLite.instance(), "Could not extract the default quest files");
		}
		
		// Reload
		innerReload();
		
		// Tasks
		startMainTask();
		// Both tasks run before quests are resumed, so resumed quests are seen by the first
		// per-second pass.
		startEverySecondTask();
		
		// Resume quests
		for(User user : Utils.getOnlineUsers()) {
			// Passing false resumes the quests that disable paused with true; each user's data is
			// saved right after.
			user.getPluginData(QuestCreatorLiteUser.class).pauseActiveQuests(false).save();
		}
		Logger.log(Logger.Level.SUCCESS, this, "Successfully resumed paused quests");
		
		// Command
		Command command = new Command(this, "quests", "quests", new CommandPattern[] {
			new ArgInner(),
			new ArgSetsign(),
			new ArgCancel(),
			new ArgCancelall(),
			new ArgReset(),
			new ArgResetall(),
			new ArgStart(),
			new ArgList(),
			new ArgSee(),
			new ArgStats()
		});
		// With no arguments, a player holding questcreator.see runs "quests see" as if typed; any
		// other sender gets the command help.
		command.addPattern(new CommandPattern("", null, null, false) {
			@Override public void perform(CommandCall call) {
				if(call.senderIsPlayer() && call.senderHasPermission("questcreator.see")) {
					Bukkit.dispatchCommand(call.getSender(), "quests see");
				}else {
					command.showHelp(call.getSender());
				}
			}
		});
		registerCommand(command);
		
		// Listeners
		Bukkit.getPluginManager().registerEvents(new EventsObjectives(), QuestCreatorLite.instance());
		Bukkit.getPluginManager().registerEvents(new JoinEvents(), QuestCreatorLite.instance());
		Bukkit.getPluginManager().registerEvents(new SignEvents(), QuestCreatorLite.instance());
		// The extra objectives listener is registered only when the Bukkit version string matches
		// one of these versions.
		if(Utils.contains(Bukkit.getBukkitVersion(), "1.9", "1.10", "1.11", "1.12")) {
			Bukkit.getPluginManager().registerEvents(new EventsObjectives_1_9(), QuestCreatorLite.instance());
		}
		
		// Optional hooks
		if(Bukkit.getPluginManager().isPluginEnabled("Citizens")) {
			Bukkit.getPluginManager().registerEvents(new EventsCitizens(), instance());
			this.citizensEnabled = true;
		}
		if(Bukkit.getPluginManager().isPluginEnabled("MythicMobs")) {
			Bukkit.getPluginManager().registerEvents(new EventsMythicMobs(), instance());
		}
		if(Bukkit.getPluginManager().isPluginEnabled("McMMO")) {
			Bukkit.getPluginManager().registerEvents(new EventsMcMMO(), instance());
		}
		if(Bukkit.getPluginManager().isPluginEnabled("SkillAPI")) {
			Bukkit.getPluginManager().registerEvents(new EventsSkillAPI(), instance());
		}
	}

	@Override
	protected void disable() {
		// Stop tasks
		if(this.mainTask != null) this.mainTask.cancel();
		if(this.everySecondTask != null) this.everySecondTask.cancel();
		
		// Cleanup
		if(this.citizensEnabled) CitizensUtils.cleanupNpcGoals(true);
		cleanupInvalidActiveQuests();
		// Ephemeral quests are stopped after invalid ones are removed, and before remaining quests
		// are paused.
		QuestUtils.stopEphemerialQuests();
		
		// Pause online players quests
		for(User user : Utils.getOnlineUsers()) {
			// Pausing with true is undone by enable, which resumes with false for users online at
			// that time.
			user.getPluginData(QuestCreatorLiteUser.class).pauseActiveQuests(true).save();
		}
	}

}
