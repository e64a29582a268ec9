/*
 * Defines quest rewards, each with an id and a Type, loading its settings from a YML section and
 * giving itself to a player on a quest. The nested Type keeps a registry filled at class load by
 * two built-in constants; from resolves a name case-insensitively, and create or createEmpty
 * instantiate the registered subclass reflectively through its public (String, Type) constructor.
 */
package be.galribex.questcreatorlite.quest.reward;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.util.QuestInitializationError;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class Reward {

	private String id;
	private Type type;

	public Reward(String id, Type type) {
		this.id = id;
		this.type = type;
	}

	public String getId() { return this.id; }

	public Type getType() { return this.type; }

	// ---- METHODES ABSTRAITES ----

	public abstract boolean loadSettings(YMLConfiguration data, String base, String arg);

	public abstract void give(Quest quest, Player p);

	// ---- TYPE ----

	public static class Type {

		/**
		 * Must stay above the constants: static initializers run in textual order, and
		 * registerType needs this list to exist.
		 */
		private static ArrayList<Type> registered = Utils.emptyList(Type.class);

		// Items
		public static final Type ITEM = registerType("ITEM", RewardItem.class, Material.APPLE);
		// Money
		public static final Type MONEY = registerType("MONEY", RewardMoney.class, Material.GOLD_INGOT);

		private String name;
		private Class<? extends Reward> typeClass;

		private Type(String name, Class<? extends Reward> typeClass) {
			this.name = name;
			this.typeClass = typeClass;
		}

		public String getName() { return this.name; }

		public Reward create(YMLConfiguration data, String base, String id, String arg) {
			try {
				Reward reward = this.typeClass.getConstructor(String.class, Type.class).newInstance(id, this);
				// Invalid settings return null, while any exception from construction or loading
				// becomes a QuestInitializationError; unlike for requirements, the extra arg is
				// passed on to loadSettings.
				return reward.loadSettings(data, base, arg) ? reward : null;
			} catch(Throwable e) {
				throw new QuestInitializationError("Could not create reward " + this.typeClass.getSimpleName(), e);
			}
		}

		public Reward createEmpty(String id) {
			try {
				return this.typeClass.getConstructor(String.class, Type.class).newInstance(id, this);
			} catch(Throwable e) {
				throw new QuestInitializationError("Could not create empty reward " + id + " with type " + this.getName(), e);
			}
		}

		// ---- Values ----

		public static Type registerType(String name, Class<? extends Reward> typeClass, Material editorMaterial) {
			Type type = new Type(name, typeClass);
			registered.add(type);
			return type;
		}

		/**
		 * The first case-insensitive name match wins, and null is returned when nothing matches.
		 */
		public static Type from(String name) {
			for(Type type : registered) 
				if(type.name.equalsIgnoreCase(name)) 
					return type;
			return null;
		}

		public static ArrayList<Type> values() { return registered; }

	}

}
