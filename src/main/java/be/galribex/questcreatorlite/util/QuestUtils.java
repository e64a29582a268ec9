/*
 * Static helpers for a quest plugin that turn YAML quest definitions into registered
 * QuestSettings, start solo quests for players after a chain of checks, pass Bukkit events to
 * running quests, refresh their action bars, and keep running quests on disk as JSON. Running
 * quests live in the plugin's active quest collection: startQuest and loadQuest add to it,
 * updateQuests walks a copy of it, and saveQuests writes each of its members. saveQuest, loadQuest
 * and removeQuestDataFile all rely on the file name "<type name>_<unique id>.json" in the quests
 * data folder, so that pattern must stay the same in all three.
 */
package be.galribex.questcreatorlite.util;

import be.galribex.core.Core;
import be.galribex.core.Logger;
import be.galribex.core.Logger.Level;
import be.galribex.core.User;
import be.galribex.core.compat.sound.Sound;
import be.galribex.core.gui.ItemData;
import be.galribex.core.messenger.Message;
import be.galribex.core.messenger.Messenger;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.Objective;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestLoadResult;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;
import be.galribex.questcreatorlite.quest.Quest.StartCause;
import be.galribex.questcreatorlite.quest.Quest.StopCause;
import be.galribex.questcreatorlite.quest.QuestElement;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.quest.QuestSolo;
import be.galribex.questcreatorlite.quest.Task;
import be.galribex.questcreatorlite.quest.requirement.Requirement;
import be.galribex.questcreatorlite.quest.reward.Reward;
import be.galribex.questcreatorlite.quest.task.TaskSendMessage;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class QuestUtils {

	/**
	 * Returns without sending anything unless the global action bar setting, the quest's own
	 * settings and a current element all allow it; then one of two texts is built depending on
	 * whether the current element has an objective.
	 */
	public static void updateActionBar(Quest quest) {
		if (!QuestCreatorLite.instance().settingActionbarEnable()) return;
		if (quest == null) return;
		if (quest.getSettings() == null) return;
		if (!quest.getSettings().showActionbar()) return;
		QuestElement current = quest.getCurrentElement();
		if (current == null) return;
		if (current.getObjective() == null) {
			// An element without an objective shows its custom text if it has one, otherwise the
			// configured no-objective text; a null or empty result sends nothing.
			String actionbar = current.getCustomActionbar() == null ? QuestCreatorLite.instance().settingActionbarNoObjective() : current.getCustomActionbar();
			if (actionbar == null || actionbar.isEmpty()) return;
			for (Player pl : quest.getOnlinePlayers()) {
				Messenger.actionBar(pl, actionbar, "$QUEST", quest.getSettings().getDisplayName(), "$OBJECTIVE", current.getDisplayName());
			}
		}
		else {
			String actionbar = current.getCustomActionbar() == null ? QuestCreatorLite.instance().settingActionbar() : current.getCustomActionbar();
			if (actionbar == null || actionbar.isEmpty()) return;
			// The larger of the direct and the deep progression is shown; for example get() of 3
			// and getAllDeep() of 5 display Utils.round(5).
			double progression = quest.getCurrentObjectiveProgression().get();
			double progressionDeep = quest.getCurrentObjectiveProgression().getAllDeep();
			String progress = Utils.round(progressionDeep > progression ? progressionDeep : progression);
			String goal;
			double goalnb = current.getObjective().getGoal();
			// A goal of -1 marks an objective with no numeric goal, so both the goal and the
			// progress placeholders become "-".
			if (goalnb == -1) {
				goal = "-";
				progress = "-";
			}
			else {
				goal = Utils.round(goalnb);
			}
			for (Player pl : quest.getOnlinePlayers()) {
				// $PROGRESSION and $PROGRESS get the same value, so a configured text may use
				// either placeholder.
				Messenger.actionBar(pl, actionbar, "$QUEST", quest.getSettings().getDisplayName(), "$OBJECTIVE", current.getDisplayName(), "$PROGRESSION", progress, "$PROGRESS", progress, "$GOAL", goal);
			}
		}
	}
	
	/**
	 * Each quest is saved on its own, so one failure is printed and the remaining quests are still
	 * written.
	 */
	public static void saveQuests() {
		for (Quest quest : QuestCreatorLite.instance().getActiveQuests()) {
			try {
				saveQuest(quest);
			}
			catch (Throwable exception) {
				exception.printStackTrace();
			}
		}
	}
	
	public static File saveQuest(Quest quest) {
		try {
			// For type name T and unique id U this is "T_U.json" in the quests data folder, the
			// same path removeQuestDataFile deletes and loadQuest parses.
			File file = new File(QuestCreatorLite.instance().getQuestsDataFolder() + File.separator + quest.getType().getName() + "_" + quest.getUniqueId() + ".json");
			// The writer is closed also when toJson throws; the exception is then printed and null
			// is returned.
			try (Writer writer = new FileWriter(file)) {
				Core.GSON.toJson(quest, writer);
			}
			// The file is returned only after the JSON was fully written; any failure, including
			// opening the file, ends in the null below.
			return file;
		}
		catch (Throwable exception) {
			exception.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Only an existing regular file whose name ends in ".json" is read; anything else returns
	 * INVALID_FILE without logging.
	 */
	public static QuestLoadResult loadQuest(File file) {
		if (file.exists() && file.isFile() && file.getName().endsWith(".json")) {
			// The quest type is taken from the first piece of the file name split on "_", matching
			// the name saveQuest builds.
			Quest.Type type = Quest.Type.from(Utils.split("_", file.getName(), true).get(0));
			if (type == null) {
				Logger.log(Level.WARNING, QuestCreatorLite.instance(), "Could not load determine data type from " + file.getName());
				return QuestLoadResult.ERROR;
			}
			// Gson fills an instance of the class of that type; a null result is reported as ERROR
			// and nothing is added.
			Quest quest = (Quest) Utils.loadFromGson(type.getTypeClass(), file, true);
			if (quest == null) {
				Logger.log(Level.WARNING, QuestCreatorLite.instance(), "Could not load quest data " + file.getName());
				return QuestLoadResult.ERROR;
			}
			// The quest is added to the active collection before resume runs, so it is already
			// listed while it resumes.
			QuestCreatorLite.instance().getActiveQuests().add(quest);
			quest.resume();
			Logger.log(Level.SUCCESS, QuestCreatorLite.instance(), "Loaded quest data " + file.getName());
			return QuestLoadResult.SUCCESS;
		}
		return QuestLoadResult.INVALID_FILE;
	}
	
	/**
	 * Reads the ephemeral setting once and, when set, stops the quests of every user known to
	 * Core; the return value is that setting, and "Success !" is logged in both cases.
	 */
	public static boolean stopEphemerialQuests() {
		Logger.log(Level.INFO, QuestCreatorLite.instance(), "Stopping older ephemerial quests...");
		boolean ephemerial = QuestCreatorLite.instance().getConfiguration().getBoolean("settings.ephemerial_quests");
		if (ephemerial) {
			for (User user : Core.instance().getUsers().values()) {
				stopEphemerialQuests(user);
			}
		}
		Logger.log(Level.INFO, QuestCreatorLite.instance(), "Success !");
		return ephemerial;
	}
	
	/**
	 * Reads the setting again, so it can also be called alone for one user; when it is off nothing
	 * is stopped and false is returned.
	 */
	public static boolean stopEphemerialQuests(User user) {
		boolean ephemerial = QuestCreatorLite.instance().getConfiguration().getBoolean("settings.ephemerial_quests");
		if (ephemerial) {
			QuestCreatorLiteUser data = user.getPluginData(QuestCreatorLiteUser.class);
			for (Quest quest : data.getActiveQuests()) {
				// Each of the user's active quests is stopped with the EPHEMERIAL cause.
				quest.stop(StopCause.EPHEMERIAL, false, false);
			}
		}
		return ephemerial;
	}
	
	/**
	 * This method is used to listen to {@link Event}s and update quests with it, to do that, first, it get the actor of the event, then,
	 * it gets all active player quests and sends it the event through {@link Quest#update(Event)}. A quest that doesn't allow the
	 * actor's world is passed over.
	 * 
	 * @param event to update quests with
	 * @return true if any quest has made or completed progress, false otherwise
	 */
	public static boolean updateQuests(Event event) {
		Player actor = Utils.getEventActor(event);
		// Events with no actor are offered to every active quest; events with an actor only to
		// that player's quests. A copy is walked, as a quest that completes leaves the list.
		boolean progress = false;
		for (Quest quest : Utils.asList(QuestCreatorLite.instance().getActiveQuests())) {
			if (actor == null || quest.isPlayer(actor)) {
				// An empty world list means the quest is allowed in all worlds; a quest set to
				// other worlds than the actor's gets no update.
				if (actor != null && !quest.getSettings().getWorlds().isEmpty() && !quest.getSettings().getWorlds().contains(actor.getWorld().getName())) continue;
				QuestUpdateResult result = quest.update(event);
				// Every quest receives the event, also after one has progressed.
				if (result.equals(QuestUpdateResult.PROGRESS_MADE) || result.equals(QuestUpdateResult.PROGRESS_COMPLETED)) {
					progress = true;
				}
			}
		}
		return progress;
	}
	
	/**
	 * Walks a file tree depth first: directories recurse into their entries and each ".yml" file
	 * (extension checked case-insensitively) is parsed into one quest. The running count is passed
	 * down and returned, so the top call gets the number of quests registered in the whole tree.
	 */
	public static int loadQuests(File f, int count, int depth) {
		if (f == null) return 0;
		if (f.isDirectory()) {
			for (File file : f.listFiles()) {
				count = loadQuests(file, count, depth + 1);
			}
		}
		else if (f.exists() && f.isFile() && f.getName().toLowerCase().endsWith(".yml")) {
			// Files whose names match one of these shared-definition markers are not quests; they
			// are skipped and not counted.
			if (Utils.contains(f.getName(), "all-actions", "all-objectives", "all-forbidden-actions", "all-tasks")) return count;
			try {
				// Errors only set this flag; the quest is still built and registered further down,
				// with a warning.
				boolean invalid = false;
				YMLConfiguration config = new YMLConfiguration(QuestCreatorLite.instance(), f, null, null, false);
				String id = Utils.getFileNameWithoutExtension(f);
				
				String displayName = config.getStringFormatted("settings.name", null);
				if (displayName == null || displayName.isEmpty()) {
					QuestCreatorLite.instance().warning("Loading quest " + id + " : display name can't be empty");
					invalid = true;
				}
				LinkedHashSet<String> description = new LinkedHashSet<>();
				// The description may be a single value or a list; each entry is formatted and
				// added in order, and duplicate lines collapse because of the set. For example
				// "description: Hello" gives a one-line set.
				Object desc = config.getObject("settings.description", null);
				if (desc != null) {
					if (desc instanceof Collection) {
						for (Object obj : ((Collection<?>) desc)) {
							description.add(Utils.format(String.valueOf(obj)));
						}
					}
					else {
						description.add(Utils.format(String.valueOf(desc)));
					}
				}
				// The description counts as empty when it has no lines or its first line is empty.
				if (description == null || description.isEmpty() || Utils.getSetElement(description, 0).isEmpty()) {
					QuestCreatorLite.instance().warning("Loading quest " + id + " : description can't be empty");
					invalid = true;
				}
				// Defaults when a key is missing: enabled, no auto start, action bar shown, one
				// player at a time, one completion, no cooldown.
				boolean enabled = config.getBoolean("settings.enabled", true);
				boolean autoStart = config.getBoolean("settings.auto_start", false);
				boolean showActionbar = config.getBoolean("settings.show_actionbar", true);
				int maxSimultaneousPlayers = config.getInt("settings.max_simultaneous_players", 1);
				int maxCompletions = config.getInt("settings.max_completions", 1);
				int cooldown = config.getInt("settings.cooldown", 0);
				boolean applyCooldownIfFail = config.getBoolean("settings.apply_cooldown_if_fail", false);
				boolean sendSuccessMessage = config.getBoolean("settings.send_success_message", true);
				String permission = config.getString("settings.permission", null);
				boolean guiEnabled = config.getBoolean("gui.enabled", false);
				// GUI items are read only when gui.enabled is true; otherwise all four stay null.
				ItemData guiAvailable = guiEnabled ? config.getItem("gui.item_available", "", "_" + id) : null;
				ItemData guiProgress = guiEnabled ? config.getItem("gui.item_progress", "", "_" + id) : null;
				ItemData guiCooldown = guiEnabled ? config.getItem("gui.item_cooldown", "", "_" + id) : null;
				ItemData guiCompleted = guiEnabled ? config.getItem("gui.item_completed", "", "_" + id) : null;
				HashSet<String> onlyInWorlds = new HashSet<>();
				// An empty world set means the quest is allowed in every world, as the world
				// checks in updateQuests and attemptStartQuest treat it.
				if (config.contains("settings.only_in_worlds")) {
					onlyInWorlds.addAll(config.getList("settings.only_in_worlds"));
				}
				HashSet<Requirement> requirements = new HashSet<>();
				// Each key under "requirements" is one requirement; an unknown type or a failed
				// creation marks the quest invalid and skips only that entry.
				for (String key : config.getKeysForSection("requirements", false)) {
					String path = "requirements." + key;
					String typeRaw = config.getString(path + ".type", null);
					Requirement.Type type = Requirement.Type.from(typeRaw);
					if (type == null) {
						QuestCreatorLite.instance().error("Loading quest " + id + " : could not find requirement type " + typeRaw);
						invalid = true;
						continue;
					}
					Requirement requirement = type.create(config, path, key);
					if (requirement == null) {
						QuestCreatorLite.instance().error("Loading quest " + id + " : could not initialize requirement " + path);
						invalid = true;
						continue;
					}
					requirements.add(requirement);
				}
				HashSet<Reward> rewards = new HashSet<>();
				// Rewards are built the same way, except that their creation also receives the
				// quest id.
				for (String key : config.getKeysForSection("rewards", false)) {
					String path = "rewards." + key;
					String typeRaw = config.getString(path + ".type", null);
					Reward.Type type = Reward.Type.from(typeRaw);
					if (type == null) {
						QuestCreatorLite.instance().error("Loading quest " + id + " : could not find reward type " + typeRaw);
						invalid = true;
						continue;
					}
					Reward reward = type.create(config, path, key, id);
					if (reward == null) {
						QuestCreatorLite.instance().error("Loading quest " + id + " : could not initialize reward " + path);
						invalid = true;
						continue;
					}
					rewards.add(reward);
				}
				LinkedHashSet<QuestElement> flow = new LinkedHashSet<>();
				// Flow elements keep the order in which the section keys are returned, since the
				// set keeps insertion order. Each element is caught on its own, so one bad element
				// does not stop the rest; "(1)" in the log means a null element and "(2)" a thrown
				// error.
				for (String elem : config.getKeysForSection("flow", false)) {
					try {
						QuestElement element = loadQuestElement(config, "flow." + elem, elem, id);
						if (element == null) {
							QuestCreatorLite.instance().error("Loading quest " + id + " : could not initialize quest element " + elem + " (1)");
							invalid = true;
							continue;
						}
						flow.add(element);
					}
					catch (Throwable t) {
						t.printStackTrace();
						QuestCreatorLite.instance().error("Loading quest " + id + " : could not initialize quest element " + elem + " (2)");
						invalid = true;
					}
				}
				QuestSettings settings = new QuestSettings(
					f, id, displayName, description,
					enabled, autoStart, showActionbar, maxSimultaneousPlayers, maxCompletions,
					cooldown, applyCooldownIfFail, sendSuccessMessage,
					guiEnabled, guiAvailable, guiProgress, guiCooldown, guiCompleted,
					onlyInWorlds, permission, requirements, rewards, flow);
				if (invalid) QuestCreatorLite.instance().warning("Loaded quest " + id + " but it's incomplete or has errors in it.");
				QuestCreatorLite.instance().registerQuest(settings, false);
				
				// The count rises only when parsing and registration finished without throwing; a
				// thrown error skips this and the file is only logged below.
				count++;
			}
			catch (Throwable exception) {
				exception.printStackTrace();
				QuestCreatorLite.instance().log(Level.WARNING, "Could not load quest settings for " + f);
			}
			return count;
		}
		return count;
	}
	
	/**
	 * A task is written either as a section with a "type" key or as one string "TYPE rest"; null
	 * is returned after logging whenever the type is unknown or creation fails.
	 */
	public static Task loadTask(YMLConfiguration config, String path, String questId) {
		Task task = null;
		if (config.isConfigurationSection(path)) {
			String typeRaw = config.getString(path + ".type", "");
			// Any type beginning with "SEND_MESSAGE:", in any case, maps to SEND_MESSAGE whatever
			// follows the colon.
			Task.Type type = typeRaw.toUpperCase().startsWith("SEND_MESSAGE:") ? Task.Type.SEND_MESSAGE : Task.Type.from(typeRaw);
			if (type == null) {
				QuestCreatorLite.instance().error("Loading quest " + questId + " : could not find task type " + typeRaw + " (1)");
				return task;
			}
			// The cause's message is kept so it can be appended to the error line; without one,
			// the stack trace is printed instead.
			QuestInitializationError initializationError = null;
			try {
				task = type.create(config, path);
			}
			catch (QuestInitializationError e) {
				task = null;
				if (e.getCause() != null && e.getCause().getMessage() != null) {
					initializationError = e;
				}
				else {
					e.printStackTrace();
				}
			}
			if (task == null) {
				QuestCreatorLite.instance().error("Loading quest " + questId + " : could not initialize task type " + typeRaw + " (1)" + ((initializationError != null && initializationError.getCause() != null) ? " : " + initializationError.getCause().getMessage() : ""));
				return task;
			}
		}
		else {
			// Shortened object
			String raw = config.getString(path, "");
			// The type is the text before the first space and the rest is the message. For example
			// "SEND_MESSAGE:X Hello there" gives type "SEND_MESSAGE:X" and leftover "Hello there".
			// Without a space the whole string is the type, used as written and not upper-cased.
			int indexOf = raw.indexOf(' ');
			String typeRaw = indexOf == -1 ? raw : raw.substring(0, indexOf).toUpperCase();
			String leftoverRaw = indexOf == -1 ? "" : raw.substring(indexOf + 1);
			Task.Type type = typeRaw.startsWith("SEND_MESSAGE:") ? Task.Type.SEND_MESSAGE : Task.Type.from(typeRaw);
			if (type == null) {
				QuestCreatorLite.instance().error("Loading quest " + questId + " : could not find task type " + typeRaw + " (2)");
				return task;
			}
			if (type.equals(Task.Type.SEND_MESSAGE)) {
				// The sound comes from the text after the first colon, so "SEND_MESSAGE:X hi" asks
				// Sound.from for "X", while a plain "SEND_MESSAGE" has no colon and gives a null
				// sound.
				Sound sound = (typeRaw.contains(":") ? Sound.from(typeRaw.split(":")[1]) : null);
				task = new TaskSendMessage(new Message(leftoverRaw), sound);
			}
			else {
				try {
					// Other shortened types are created from the same path, which here holds a
					// string rather than a section.
					task = type.create(config, path);
				}
				catch (QuestInitializationError e) {
					e.printStackTrace();
					task = null;
				}
			}
			if (task == null) {
				QuestCreatorLite.instance().error("Loading quest " + questId + " : could not initialize shortened task type " + typeRaw + " (2)");
				return task;
			}
		}
		return task;
	}
	
	public static QuestElement loadQuestElement(YMLConfiguration config, String path, String id, String questId) {
		// Wait time, custom action bar, name and drop item are read before the kind is known, as
		// both kinds of element take them.
		int waitSeconds = config.getInt(path + ".wait", 0);
		String customActionbar = config.getStringFormatted(path + ".custom_actionbar", null);
		String displayName = config.getStringFormatted(path + ".name", null);
		// The drop item is read only when its item key exists; the location is read on its own and
		// defaults to null.
		ItemData dropItem = config.contains(path + ".drop_item.item") ? config.getItem(path + ".drop_item.item", "", "") : null;
		Location dropItemLocation = config.getLocationWXYZ(path + ".drop_item.location", null);
		// The task key is tested first, so an element with both a task and an objective becomes a
		// task element; one with neither gives null.
		if (config.contains(path + ".task")) {
			Task task = loadTask(config, path + ".task", questId);
			if (task == null) return null;
			return new QuestElement(id, task, waitSeconds, customActionbar, displayName, dropItem, dropItemLocation);
		}
		else if (config.contains(path + ".objective")) {
			String typeRaw = config.getString(path + ".objective.type", null);
			Objective.Type type = Objective.Type.from(typeRaw);
			if (type == null) {
				QuestCreatorLite.instance().error("Loading quest " + questId + " : could not find objective type " + typeRaw);
				return null;
			}
			Objective objective = null;
			QuestInitializationError initializationError = null;
			try {
				// The objective is built from its own subsection, with the same error handling as
				// loadTask: a cause message is appended to the log, otherwise the trace is
				// printed.
				objective = type.create(config, path + ".objective");
			}
			catch (QuestInitializationError e) {
				objective = null;
				if (e.getCause() != null && e.getCause().getMessage() != null) {
					initializationError = e;
				}
				else {
					e.printStackTrace();
				}
			}
			if (objective == null) {
				QuestCreatorLite.instance().error("Loading quest " + questId + " : could not initialize objective type " + typeRaw + ((initializationError != null && initializationError.getCause() != null) ? " : " + initializationError.getCause().getMessage() : ""));
				return null;
			}
			return new QuestElement(id, objective, waitSeconds, customActionbar, displayName, dropItem, dropItemLocation);
		}
		return null;
	}
	
	// ------------------------------------------------------------
	// Questing
	// ------------------------------------------------------------

	private static void logQuestStartError(String id, Player player, String reason) {
		// Only writes to the server log; messages to the player are sent by the callers.
		QuestCreatorLite.instance().warning("Could not start quest " + id + " for player " + player.getName() + " : " + reason);
	}
	
	/**
	 * This method is used to attempt to start a quest, it does various verification before to make sure all the conditions are met to
	 * allow a player to start a quest (permission, cooldown, max players, ...). If any condition is not met, it logs the reason and
	 * returns false. If the quest has started successfully, it returns true.
	 * 
	 * @param id of the quest to start for the player
	 * @param player who wants to start the quest
	 * @param cause of the quest start
	 * @param checkMax whether to check the max active quests per player
	 * @param checkMaxPerQuest whether to check the max simultaneous players of the quest
	 * @param checkRequirements whether to check and take the quest requirements
	 * @return false if the quest cannot be started, otherwise true
	 */
	public static boolean attemptStartQuest(String id, Player player, StartCause cause, boolean checkMax, boolean checkMaxPerQuest, boolean checkRequirements) {
		// An unknown id is logged and also reported to the player as an invalid quest.
		QuestSettings settings = QuestCreatorLite.instance().getQuest(id);
		if (settings == null) {
			logQuestStartError(id, player, "quest doesn't exist");
			QuestCreatorLite.instance().getLocale().getMessage("quest_invalid").send(player, "$QUEST", id);
			return false;
		}
		return attemptStartQuest(settings, player, cause, checkMax, checkMaxPerQuest, checkRequirements);
	}
	
	/**
	 * See {@link #attemptStartQuest(String, Player, StartCause, boolean, boolean, boolean)}
	 */
	public static boolean attemptStartQuest(QuestSettings settings, Player player, StartCause cause, boolean checkMax, boolean checkMaxPerQuest, boolean checkRequirements) {
		if (settings == null) {
			logQuestStartError("(null)", player, "quest doesn't exist");
			QuestCreatorLite.instance().getLocale().getMessage("quest_invalid").send(player, "$QUEST", "(null)");
			return false;
		}
		// The checks run from cheapest to costliest, and the first failing one returns false after
		// logging its reason.
		if (!settings.canUse()) {
			logQuestStartError(settings.getId(), player, "quest is not enabled");
			return false;
		}
		// Operators pass the permission check; a quest with no permission set is open to all
		// players.
		if (settings.getPermission() != null && !player.isOp() && !player.hasPermission(settings.getPermission())) {
			logQuestStartError(settings.getId(), player, "no permission");
			Core.instance().getLocale().getMessage("error_no_permission").send(player);
			return false;
		}
		if (!settings.getWorlds().isEmpty() && !settings.getWorlds().contains(player.getWorld().getName())) {
			logQuestStartError(settings.getId(), player, "disallowed world " + player.getWorld().getName());
			return false;
		}
		// An auto start sends the player no messages at all; an NPC start suppresses the same
		// messages except the cooldown notice.
		boolean autoStart = cause.equals(StartCause.AUTO_START);
		boolean npc = cause.equals(StartCause.NPC);
		QuestCreatorLiteUser data = User.from(player).getPluginData(QuestCreatorLiteUser.class);
		int maxPerPlayer = QuestCreatorLite.instance().settingMaxActiveQuestPerPlayer();
		// An auto start is never refused by the per-player cap, even with checkMax set. For
		// example, with a cap of 3 and 3 active quests, a manual start is refused.
		if (checkMax && !autoStart && data.getActiveQuests().size() >= maxPerPlayer) {
			if (!autoStart && !npc) QuestCreatorLite.instance().getLocale().getMessage("max_quests").send(player, "$MAX", maxPerPlayer, "$PLURAL", Utils.getPlural(maxPerPlayer));
			logQuestStartError(settings.getId(), player, "max simultaneous quests reached");
			return false;
		}
		// A limit of 0 or less means unlimited completions; with a limit of 1 and one recorded
		// completion the start is refused.
		if (settings.getMaxCompletions() > 0 && data.getCompletedQuestTimes(settings.getId()) >= settings.getMaxCompletions()) {
			if (!autoStart && !npc) QuestCreatorLite.instance().getLocale().getMessage("quest_completed").send(player, "$QUEST", settings.getDisplayName());
			logQuestStartError(settings.getId(), player, "max completions reached");
			return false;
		}
		long cooldownEnd = data.getCooldownEnd(settings.getId());
		// The cooldown end is in epoch milliseconds; an end 90000 ms away reports a remaining time
		// of Utils.formatDurationMillis(90000).
		if (cooldownEnd > System.currentTimeMillis()) {
			if (!autoStart) QuestCreatorLite.instance().getLocale().getMessage("quest_cooldown").send(player, "$QUEST", settings.getDisplayName(), "$REMAINING", Utils.formatDurationMillis(cooldownEnd - System.currentTimeMillis()));
			logQuestStartError(settings.getId(), player, "cooldown not ended");
			return false;
		}
		int maxPerQuest = settings.getMaxSimultaneousPlayers();
		// Counts the active quests with this id across all players; a limit of 0 or less turns the
		// check off.
		if (checkMaxPerQuest && maxPerQuest > 0 && QuestCreatorLite.instance().getActiveQuests(settings.getId()).size() >= maxPerQuest) {
			if (!autoStart && !npc) QuestCreatorLite.instance().getLocale().getMessage("max_players_for_quest").send(player);
			logQuestStartError(settings.getId(), player, "max simultaneous players reached");
			return false;
		}
		// Requirements come last because checkRequirements also takes them, so nothing is taken
		// from a player whose start another check would refuse.
		if (checkRequirements && !checkRequirements(settings, player, cause)) {
			logQuestStartError(settings.getId(), player, "insufficient requirements");
			return false;
		}
		QuestCreatorLite.instance().log("Starting quest " + settings.getDisplayName() + " for player " + player.getName());
		startQuest(settings, player, cause);
		return true;
	}
	
	private static void startQuest(QuestSettings data, Player creator, StartCause cause) {
		// Each start creates a new solo quest owned by the player's unique id, which is added to
		// the active collection before start runs, so it is already listed while starting.
		QuestSolo quest = new QuestSolo(data, creator.getUniqueId());
		QuestCreatorLite.instance().getActiveQuests().add(quest);
		quest.start(cause);
	}
	
	/**
	 * This method is used to check if a Player is able to fulfill all the {@link Requirement}s
	 * to start the quest, and takes them if so.
	 * 
	 * @param data of the quest
	 * @param player who wants to start the quest
	 * @param cause of the quest start
	 * @return true if the player has all the requirements of the quest, false otherwise
	 */
	public static boolean checkRequirements(QuestSettings data, Player player, StartCause cause) {
		// Two passes: every requirement is first checked, and only when all are met is each one
		// taken, so a failed check takes nothing.
		boolean autoStart = cause.equals(StartCause.AUTO_START);
		try {
			for (Requirement requirement : data.getRequirements()) {
				// The requirements sit in a hash set, so their check order is not fixed; the first
				// unmet one sends its own error unless this is an auto start.
				if (!requirement.has(data, player)) {
					if (!autoStart) {
						requirement.sendErrorMessage(player);
					}
					return false;
				}
			}
			for (Requirement requirement : data.getRequirements()) {
				requirement.take(player);
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
			// A thrown error is printed and reported to the console only for an auto start,
			// otherwise to both the player and the console.
			QuestCreatorLite.instance().getLocale().getMessage("requirements_fail").send(autoStart ? Bukkit.getConsoleSender() : Utils.asList(player, Bukkit.getConsoleSender()));
			return false;
		}
		return true;
	}
	
	public static void removeQuestDataFile(Quest quest) {
		// Builds the same "<type name>_<unique id>.json" path as saveQuest; a missing file is left
		// alone with no log, and a failed delete is only logged.
		File file = new File(QuestCreatorLite.instance().getQuestsDataFolder(), quest.getType().getName() + "_" + quest.getUniqueId() + ".json");
		if (file.exists()) {
			if (file.delete()) {
				Logger.log(Level.SUCCESS, QuestCreatorLite.instance(), "Removed quest file " + file.getName());
			}
			else {
				Logger.log(Level.WARNING, QuestCreatorLite.instance(), "Could not remove quest file " + file.getName() + ", probably a resource leak");
			}
		}
	}
}
