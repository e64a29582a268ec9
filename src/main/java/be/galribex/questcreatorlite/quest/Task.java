package be.galribex.questcreatorlite.quest;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.task.TaskBlockPlace;
import be.galribex.questcreatorlite.quest.task.TaskCommandFor;
import be.galribex.questcreatorlite.quest.task.TaskEntitySpawn;
import be.galribex.questcreatorlite.quest.task.TaskItemGive;
import be.galribex.questcreatorlite.quest.task.TaskNpcMove;
import be.galribex.questcreatorlite.quest.task.TaskNpcTeleport;
import be.galribex.questcreatorlite.quest.task.TaskPlayerTeleport;
import be.galribex.questcreatorlite.quest.task.TaskQuestCancel;
import be.galribex.questcreatorlite.quest.task.TaskSendMessage;
import be.galribex.questcreatorlite.quest.task.TaskSoundPlay;
import be.galribex.questcreatorlite.util.QuestInitializationError;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * A flow element that acts once instead of waiting for the player.
 */
public interface Task {

	/**
	 * False makes Type.create return null instead of a task.
	 */
	public boolean loadSettings(YMLConfiguration config, String path);

	/**
	 * Called once per chosen player when the element begins. It may stop the quest, and begin
	 * checks for that afterwards.
	 */
	public void execute(Quest quest, Player player);

	/**
	 * Asked every second while an indirect task is the current element: true once it is done.
	 */
	public boolean updateIndirect(Quest quest);

	/**
	 * False: the element is done right after execute. True: it stays current until updateIndirect
	 * returns true.
	 */
	public boolean isIndirect();

	/**
	 * False when the task runs for the quest's creator alone, not for each of its players.
	 */
	public boolean allowCoopExecution();

	// ---- TYPE ----

	public static class Type {

		/**
		 * Must stay declared before the constants below, since static fields initialise in order
		 * and registerType adds to this list.
		 */
		private static ArrayList<Type> registered = Utils.emptyList(Type.class);

		/**
		 * A flow's type is matched against these names, ignoring case. Each class needs a public
		 * no-argument constructor for create.
		 */
		public static final Type BLOCK_PLACE = registerType("BLOCK_PLACE", TaskBlockPlace.class);
		public static final Type COMMAND_FOR = registerType("COMMAND_FOR", TaskCommandFor.class);
		public static final Type ENTITY_SPAWN = registerType("ENTITY_SPAWN", TaskEntitySpawn.class);
		public static final Type ITEM_GIVE = registerType("ITEM_GIVE", TaskItemGive.class);
		public static final Type NPC_MOVE = registerType("NPC_MOVE", TaskNpcMove.class);
		public static final Type NPC_TELEPORT = registerType("NPC_TELEPORT", TaskNpcTeleport.class);
		public static final Type PLAYER_TELEPORT = registerType("PLAYER_TELEPORT", TaskPlayerTeleport.class);
		public static final Type QUEST_CANCEL = registerType("QUEST_CANCEL", TaskQuestCancel.class);
		public static final Type SEND_MESSAGE = registerType("SEND_MESSAGE", TaskSendMessage.class);
		public static final Type SOUND_PLAY = registerType("SOUND_PLAY", TaskSoundPlay.class);

		private String name;
		private Class<? extends Task> typeClass;

		private Type(String name, Class<? extends Task> typeClass) {
			this.name = name;
			this.typeClass = typeClass;
		}

		public String getName() { return this.name; }

		/**
		 * Settings that fail their checks give null; an exception while loading them is wrapped,
		 * so its message reaches the quest's error line.
		 */
		public Task create(YMLConfiguration config, String path) {
			try {
				// getConstructor finds only a public no-argument constructor. Without one, the
				// catch below reports the path and the type.
				Task task = this.typeClass.getConstructor().newInstance();
				return task.loadSettings(config, path) ? task : null;
			} catch(Throwable e) {
				// Throwable also catches errors thrown inside loadSettings, not only reflection
				// failures.
				throw new QuestInitializationError("Could not create task " + path + " with type " + this.getName(), e);
			}
		}

		/**
		 * Adds a type after the built-in ones. from returns the first match, so a repeated name
		 * never replaces an earlier type.
		 */
		public static Type registerType(String name, Class<? extends Task> typeClass) {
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
