/*
 * Bundles one quest's settings: the single constructor takes every value and the getters hand them
 * back with no setters, so after construction only the returned collections can change. Quest
 * reads the flow by index to pick its current element, and when it stops it gives the rewards and
 * applies the cooldown and success-message flags. The GUI items give the look for each state a
 * quest can be in for a player.
 */
package be.galribex.questcreatorlite.quest;

import be.galribex.core.gui.ItemData;
import be.galribex.questcreatorlite.quest.requirement.Requirement;
import be.galribex.questcreatorlite.quest.reward.Reward;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A quest as its file describes it. Running quests read it through their id, so one settings
 * object serves every player doing the quest.
 */
public class QuestSettings {

	private File file;
	/**
	 * Running quests keep only this id and fetch these settings again through
	 * QuestCreatorLite.getQuest.
	 */
	private String id, displayName, permission;
	private LinkedHashSet<String> description;
	private boolean enabled, autoStart, showActionbar, applyCooldownIfFail, sendSuccessMessage, guiEnabled;
	/**
	 * cooldown is in minutes, and Quest.stop sets it only when it is above 0.
	 */
	private int maxSimultaneousPlayers, maxCompletions, cooldown;
	private ItemData guiAvailable, guiProgress, guiCooldown, guiCompleted;
	private HashSet<String> onlyInWorlds;
	private HashSet<Requirement> requirements;
	/**
	 * A HashSet, so Quest.stop gives the rewards in no set order.
	 */
	private HashSet<Reward> rewards;
	/**
	 * Keeps file order; Quest picks an element by its index, and an index at or past the size ends
	 * the quest as a success.
	 */
	private LinkedHashSet<QuestElement> flow;

	/**
	 * Each argument is stored as given, so the sets stay shared with whoever built them.
	 */
	public QuestSettings(File file, String id, String displayName, LinkedHashSet<String> description,
			boolean enabled, boolean autoStart, boolean showActionbar, int maxSimultaneousPlayers, int maxCompletions,
			int cooldown, boolean applyCooldownIfFail, boolean sendSuccessMessage,
			boolean guiEnabled, ItemData guiAvailable, ItemData guiProgress, ItemData guiCooldown, ItemData guiCompleted,
			HashSet<String> onlyInWorlds, String permission, HashSet<Requirement> requirements, HashSet<Reward> rewards, LinkedHashSet<QuestElement> flow) {
		this.file = file;
		this.id = id;
		this.displayName = displayName;
		this.description = description;
		this.enabled = enabled;
		this.autoStart = autoStart;
		this.showActionbar = showActionbar;
		this.maxSimultaneousPlayers = maxSimultaneousPlayers;
		this.maxCompletions = maxCompletions;
		this.cooldown = cooldown;
		this.applyCooldownIfFail = applyCooldownIfFail;
		this.sendSuccessMessage = sendSuccessMessage;
		this.guiEnabled = guiEnabled;
		this.guiAvailable = guiAvailable;
		this.guiProgress = guiProgress;
		this.guiCooldown = guiCooldown;
		this.guiCompleted = guiCompleted;
		this.onlyInWorlds = onlyInWorlds;
		this.permission = permission;
		this.requirements = requirements;
		this.rewards = rewards;
		this.flow = flow;
	}

	public String getId() { return this.id; }

	public String getDisplayName() { return this.displayName; }

	public LinkedHashSet<String> getDescription() { return this.description; }

	/**
	 * A disabled quest can't be started, nor shown in the GUI.
	 */
	public boolean canUse() { return this.enabled; }

	public boolean hasAutoStart() { return this.autoStart; }

	public boolean showActionbar() { return this.showActionbar; }

	public int getMaxSimultaneousPlayers() { return this.maxSimultaneousPlayers; }

	public int getMaxCompletions() { return this.maxCompletions; }

	/**
	 * In minutes, as QuestCreatorLiteUser.setCooldownEnd takes it.
	 */
	public int getCooldown() { return this.cooldown; }

	/**
	 * Read only for StopCause.FAIL, and only when the cooldown is above 0.
	 */
	public boolean applyCooldownIfFail() { return this.applyCooldownIfFail; }

	public boolean sendSuccessMessage() { return this.sendSuccessMessage; }

	public boolean isGuiEnabled() { return this.guiEnabled; }

	public ItemData getGuiAvailable() { return this.guiAvailable; }

	public ItemData getGuiProgress() { return this.guiProgress; }

	public ItemData getGuiCooldown() { return this.guiCooldown; }

	public ItemData getGuiCompleted() { return this.guiCompleted; }

	/**
	 * Empty means every world.
	 */
	public HashSet<String> getWorlds() { return this.onlyInWorlds; }

	public String getPermission() { return this.permission; }

	public HashSet<Requirement> getRequirements() { return this.requirements; }

	public HashSet<Reward> getRewards() { return this.rewards; }

	/**
	 * Quests running these settings hold only an index into this set, so adding or removing
	 * elements while they run shifts which element they are on.
	 */
	public LinkedHashSet<QuestElement> getFlow() { return this.flow; }

}
