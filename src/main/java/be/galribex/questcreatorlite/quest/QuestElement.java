package be.galribex.questcreatorlite.quest;

import be.galribex.core.gui.ItemData;

import org.bukkit.Location;

/**
 * One step of a quest's flow: a task that runs once, or an objective that waits for the player's
 * actions. Either way, the next step begins once the wait seconds have passed.
 */
public class QuestElement {

	private String id;
	private Task task;
	private Objective objective;
	/**
	 * Seconds to wait once the element is done. 0 or less begins the next element at once.
	 */
	private int waitSeconds;
	private String customActionbar, displayName;
	private ItemData dropItem;
	/**
	 * Null drops the item at the quest's first online player.
	 */
	private Location dropItemLocation;

	public QuestElement(String id, Task task, int waitSeconds, String customActionbar, String displayName, ItemData dropItem, Location dropItemLocation) {
		this(id, task, null, waitSeconds, customActionbar, displayName, dropItem, dropItemLocation);
	}

	public QuestElement(String id, Objective objective, int waitSeconds, String customActionbar, String displayName, ItemData dropItem, Location dropItemLocation) {
		this(id, null, objective, waitSeconds, customActionbar, displayName, dropItem, dropItemLocation);
	}

	/**
	 * Each public constructor sets one of task and objective and leaves the other null. Quest
	 * checks the task first.
	 */
	private QuestElement(String id, Task task, Objective objective, int waitSeconds, String customActionbar, String displayName, ItemData dropItem, Location dropItemLocation) {
		this.id = id;
		this.task = task;
		this.objective = objective;
		this.waitSeconds = waitSeconds;
		this.customActionbar = customActionbar;
		this.displayName = displayName;
		this.dropItem = dropItem;
		this.dropItemLocation = dropItemLocation;
	}

	/**
	 * Null for an objective element.
	 */
	public Task getTask() { return this.task; }

	/**
	 * Null for a task element.
	 */
	public Objective getObjective() { return this.objective; }

	public int getWaitSeconds() { return this.waitSeconds; }

	public String getCustomActionbar() { return this.customActionbar; }

	public String getDisplayName() { return this.displayName; }

	public ItemData getDropItem() { return this.dropItem; }

	public Location getDropItemLocation() { return this.dropItemLocation; }

}
