package be.galribex.questcreatorlite.quest;

import be.galribex.core.User;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.data.QuestCreatorLiteUser;
import be.galribex.questcreatorlite.quest.reward.Reward;
import be.galribex.questcreatorlite.util.QuestUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A quest that players are doing. Its fields are its whole state, written by QuestUtils.saveQuest
 * and read back by QuestUtils.loadQuest; the settings it runs are looked up by its id.
 */
public abstract class Quest {

	private String id;
	private UUID uniqueId;
	/**
	 * Keeps insertion order, so the creator added by the constructor comes first.
	 */
	private LinkedHashMap<UUID, Role> players = new LinkedHashMap<>();
	/**
	 * Position in the settings' flow. A value equal to the flow's size means past the end.
	 */
	private int element = 0;
	/**
	 * The current element is done and the quest waits for waitLeft seconds before the next one.
	 */
	private boolean elementDone = false;
	private int waitLeft = 0;
	private ObjectiveProgression progression = new ObjectiveProgression();
	/**
	 * Epoch milliseconds. lastUpdate moves on each progress and each finished element.
	 */
	private long started, lastUpdate;
	/**
	 * Not part of the saved state. It is filled again by resume() or the first call to settings().
	 */
	private transient QuestSettings currentSettings;

	public Quest(QuestSettings settings, UUID creator) {
		this.id = settings.getId();
		this.uniqueId = UUID.randomUUID();
		this.players.put(creator, Role.CREATOR);
		this.currentSettings = settings;
	}

	public abstract Type getType();

	// ---- GETTERS ----

	public String getId() { return this.id; }

	public UUID getUniqueId() { return this.uniqueId; }

	public long getLastUpdate() { return this.lastUpdate; }

	/**
	 * The settings registered under this quest's id, null once that id is gone.
	 */
	public QuestSettings getSettings() { return QuestCreatorLite.instance().getQuest(this.id); }

	/**
	 * The settings this quest was started or resumed with; null after loading until resume().
	 */
	public QuestSettings getCurrentSettings() { return this.currentSettings; }

	/**
	 * The element index and progression stay as they are and apply to the flow under the new id.
	 */
	public void changeId(String id) {
		this.id = id;
		// The new settings are registered right after this call, so they are read on next use.
		this.currentSettings = null;
	}

	public Iterable<UUID> getPlayers() { return this.players.keySet(); }

	/**
	 * A new list on each call, so callers may change it.
	 */
	public Collection<UUID> getPlayers(Role role) {
		ArrayList<UUID> players = new ArrayList<>();
		for(UUID uuid : this.players.keySet())
			if(this.players.get(uuid).equals(role))
				players.add(uuid);
		return players;
	}

	public boolean isPlayer(UUID uuid) { return this.players.containsKey(uuid); }

	public boolean isPlayer(Player player) { return isPlayer(player.getUniqueId()); }

	public ArrayList<Player> getOnlinePlayers() {
		ArrayList<Player> online = new ArrayList<>();
		for(UUID uuid : this.players.keySet()) {
			Player player = Bukkit.getPlayer(uuid);
			if(player != null) online.add(player);
		}
		return online;
	}

	/**
	 * Null past the end of the flow, or when no settings are known for this quest.
	 */
	public QuestElement getCurrentElement() {
		QuestSettings settings = settings();
		if(settings == null || this.element >= settings.getFlow().size()) return null;
		// The flow is a set, read by position.
		return Utils.getSetElement(settings.getFlow(), this.element);
	}

	public ObjectiveProgression getCurrentObjectiveProgression() {
		// A null field is replaced by an empty progression, so callers never get null.
		if(this.progression == null) this.progression = new ObjectiveProgression();
		return this.progression;
	}

	private QuestSettings settings() {
		if(this.currentSettings == null) this.currentSettings = getSettings();
		return this.currentSettings;
	}

	private boolean isActive() { return QuestCreatorLite.instance().getActiveQuests().contains(this); }

	// ---- FLOW ----

	/**
	 * The quest must already be in the active list, so that a task that stops it can remove it.
	 */
	public void start(StartCause cause) {
		this.started = this.lastUpdate = System.currentTimeMillis();
		begin(0);
	}

	/**
	 * Called once QuestUtils.loadQuest has put this quest back in the active list; it goes on
	 * from its saved element, progression and wait.
	 */
	public void resume() {
		this.currentSettings = getSettings();
		QuestUtils.updateActionBar(this);
	}

	/**
	 * Resets the element state, then runs the element. Past the end, the quest stops with success.
	 * A direct task finishes at once. An objective already done by any online creator is skipped.
	 */
	private void begin(int index) {
		this.element = index;
		this.elementDone = false;
		this.waitLeft = 0;
		this.progression = new ObjectiveProgression();
		QuestElement current = getCurrentElement();
		if(current == null) {
			stop(StopCause.SUCCESS, true, true);
			return;
		}
		if(current.getDropItem() != null) {
			Location location = current.getDropItemLocation();
			ArrayList<Player> online = getOnlinePlayers();
			// With no fixed location the item drops at the first online player. With neither,
			// nothing drops.
			if(location == null && !online.isEmpty()) location = online.get(0).getLocation();
			if(location != null) location.getWorld().dropItemNaturally(location, current.getDropItem().getItem());
		}
		if(current.getTask() != null) {
			Task task = current.getTask();
			// A coop task runs for every online player. Any other task runs for the online
			// creators only.
			for(Player player : task.allowCoopExecution() ? getOnlinePlayers() : onlineCreators()) {
				task.execute(this, player);
			}
			// A task that stopped the quest (QUEST_CANCEL) ends the flow here.
			if(!isActive()) return;
			// An indirect task stays current until updateIndirect reports it done in updateTimer.
			if(!task.isIndirect()) {
				// The bar shows the task while its wait runs.
				if(current.getWaitSeconds() > 0) QuestUtils.updateActionBar(this);
				done();
				return;
			}
		}
		else if(current.getObjective() != null) {
			for(Player player : onlineCreators()) {
				if(current.getObjective().hasAlreadyCompleted(player)) {
					done();
					return;
				}
			}
		}
		// Reached for an indirect task or an objective that still waits.
		QuestUtils.updateActionBar(this);
	}

	private ArrayList<Player> onlineCreators() {
		ArrayList<Player> creators = new ArrayList<>();
		for(UUID uuid : getPlayers(Role.CREATOR)) {
			Player player = Bukkit.getPlayer(uuid);
			if(player != null) creators.add(player);
		}
		return creators;
	}

	/**
	 * getCurrentElement is not null here, since each caller has just found a current element.
	 */
	private void done() {
		this.elementDone = true;
		this.lastUpdate = System.currentTimeMillis();
		this.waitLeft = getCurrentElement().getWaitSeconds();
		// A wait of 0 or less begins the next element in this same call. A run of elements without
		// waits therefore completes through nested calls.
		if(this.waitLeft <= 0) begin(this.element + 1);
	}

	/**
	 * Offers the event to the current objective when it counts events of this class or of a super
	 * class; a finished element takes no more events while it waits.
	 */
	@SuppressWarnings("unchecked")
	public QuestUpdateResult update(Event event) {
		QuestElement current = getCurrentElement();
		// elementDone blocks events during the wait, so progress can't pass the goal twice.
		if(current == null || this.elementDone || !(current.getObjective() instanceof ObjectiveEvent)) return QuestUpdateResult.NONE;
		ObjectiveEvent<Event> objective = (ObjectiveEvent<Event>) current.getObjective();
		// isInstance also accepts subclasses of the objective's event class.
		if(!objective.getEventClass().isInstance(event)) return QuestUpdateResult.NONE;
		QuestUpdateResult result = objective.update(event, this, getCurrentObjectiveProgression());
		if(!result.equals(QuestUpdateResult.NONE)) {
			this.lastUpdate = System.currentTimeMillis();
			QuestUtils.updateActionBar(this);
			// The bar is updated before done(), so it shows the finished progress during the wait.
			if(result.equals(QuestUpdateResult.PROGRESS_COMPLETED)) done();
		}
		return result;
	}

	/**
	 * Called every second on the main thread.
	 */
	public void updateTimer() {
		QuestElement current = getCurrentElement();
		if(current == null) return;
		if(this.elementDone) {
			// With a wait of 3, the next element begins on the third tick after done(): 3→2, 2→1,
			// 1→0.
			if(--this.waitLeft <= 0) {
				begin(this.element + 1);
				return;
			}
		}
		else if(current.getTask() != null && current.getTask().updateIndirect(this)) {
			done();
			return;
		}
		QuestUtils.updateActionBar(this);
	}

	/**
	 * Ends the quest for all its players. With rewards, each online player gets the rewards and the
	 * reward sound; with completion, the completion is recorded and the success message sent.
	 * The cooldown starts on completion, and on a failure when the quest applies it then.
	 * 
	 * @return false when the quest was no longer active
	 */
	public boolean stop(StopCause cause, boolean rewards, boolean completion) {
		// remove is false when the quest is already gone, so the effects below happen once even if
		// stop is called twice.
		if(!QuestCreatorLite.instance().getActiveQuests().remove(this)) return false;
		QuestUtils.removeQuestDataFile(this);
		QuestSettings settings = settings();
		// With its settings gone, the quest is removed and its file deleted, but nothing is given
		// or recorded.
		if(settings == null) return true;
		long now = System.currentTimeMillis();
		// Offline players still get completion and cooldown recorded. Rewards and messages reach
		// online players only.
		for(UUID uuid : this.players.keySet()) {
			Player player = Bukkit.getPlayer(uuid);
			if(rewards && player != null) {
				for(Reward reward : settings.getRewards()) reward.give(this, player);
				if(QuestCreatorLite.instance().settingSoundOnRewardEnable() && QuestCreatorLite.instance().settingSoundOnReward() != null) QuestCreatorLite.instance().settingSoundOnReward().play(player);
			}
			QuestCreatorLiteUser data = User.from(uuid).getPluginData(QuestCreatorLiteUser.class);
			if(completion) {
				data.setQuestCompleted(this.id, this.started, now);
				if(settings.sendSuccessMessage() && player != null) QuestCreatorLite.instance().getLocale().getMessage("quest_success").send(player, "$QUEST", settings.getDisplayName());
			}
			// A cooldown of 0 or less never applies.
			if(settings.getCooldown() > 0 && (completion || (cause.equals(StopCause.FAIL) && settings.applyCooldownIfFail()))) {
				data.setCooldownEnd(this.id, settings.getCooldown());
			}
			data.save();
		}
		return true;
	}

	/**
	 * Saves the quest and takes it out of the active list, with no reward and no cooldown.
	 * 
	 * @return the saved file, or null when saving failed
	 */
	public File pause() {
		// The quest leaves the active list even when saving fails and null is returned.
		File file = QuestUtils.saveQuest(this);
		QuestCreatorLite.instance().getActiveQuests().remove(this);
		return file;
	}

	// ---- ENUMS ----

	public static enum StartCause { COMMAND, GUI, SIGN, NPC, NPC_RANDOM, AUTO_START }

	public static enum StopCause { SUCCESS, FAIL, COMMAND, EXPIRED, EDITOR, EPHEMERIAL }

	public static enum Role { CREATOR }

	public static enum QuestLoadResult { SUCCESS, ERROR, INVALID_FILE }

	public static enum QuestUpdateResult { NONE, PROGRESS_MADE, PROGRESS_COMPLETED }

	// ---- TYPE ----

	public static class Type {

		/**
		 * Must stay declared before the constants below, since static fields initialise in order
		 * and registerType adds to this list.
		 */
		private static ArrayList<Type> registered = Utils.emptyList(Type.class);

		// The name starts the quest's data file name, up to the first "_", so it holds none.
		public static final Type SOLO = registerType("SOLO", QuestSolo.class);

		private String name;
		private Class<? extends Quest> typeClass;

		private Type(String name, Class<? extends Quest> typeClass) {
			this.name = name;
			this.typeClass = typeClass;
		}

		public String getName() { return this.name; }

		public Class<? extends Quest> getTypeClass() { return this.typeClass; }

		public static Type registerType(String name, Class<? extends Quest> typeClass) {
			Type type = new Type(name, typeClass);
			registered.add(type);
			return type;
		}

		/**
		 * Name matching ignores case; an unknown name gives null.
		 */
		public static Type from(String name) {
			for(Type type : registered)
				if(type.name.equalsIgnoreCase(name))
					return type;
			return null;
		}

	}

}
