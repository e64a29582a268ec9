/*
 * Defines quest requirements: each has an id and a Type, loads its settings from a YML section,
 * checks whether a player meets it, takes what it costs and sends an error when it is unmet. The
 * nested Type is an open registry filled at class load by three built-in constants; from finds a
 * type by name, and create or createEmpty build the subclass reflectively, so each registered
 * class needs a public (String, Type) constructor.
 */
package be.galribex.questcreatorlite.quest.requirement;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.QuestInitializationError;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class Requirement {

	private String id;
	private Type type;

	public Requirement(String id, Type type) {
		this.id = id;
		this.type = type;
	}

	public String getId() { return this.id; }

	public Type getType() { return this.type; }

	// ---- METHODES ABSTRAITES ----

	public abstract boolean loadSettings(YMLConfiguration data, String base);

	public abstract boolean has(QuestSettings settings, Player p);

	public abstract void take(Player p);

	public abstract void sendErrorMessage(Player p);

	// ---- TYPE ----

	public static class Type {

		/**
		 * Must stay above the constants: static initializers run in textual order, and
		 * registerType adds to this list.
		 */
		private static ArrayList<Type> registered = Utils.emptyList(Type.class);

		// Items
		public static final Type ITEM = registerType("ITEM", RequirementItem.class, Material.APPLE);
		// Money
		public static final Type MONEY = registerType("MONEY", RequirementMoney.class, Material.GOLD_INGOT);
		// Permission
		public static final Type PERMISSION = registerType("PERMISSION", RequirementPermission.class, Material.IRON_DOOR);

		private String name;
		private Class<? extends Requirement> typeClass;

		private Type(String name, Class<? extends Requirement> typeClass) {
			this.name = name;
			this.typeClass = typeClass;
		}

		public String getName() { return this.name; }

		public Requirement create(YMLConfiguration data, String base, String arg) {
			try {
				Requirement require = this.typeClass.getConstructor(String.class, Type.class).newInstance(arg, this);
				// Invalid settings yield null; a missing constructor or any exception while
				// building or loading becomes a QuestInitializationError.
				return require.loadSettings(data, base) ? require : null;
			} catch(Throwable e) {
				throw new QuestInitializationError("Could not create requirement " + arg + " with type " + this.getName(), e);
			}
		}

		public Requirement createEmpty(String id) {
			try {
				return this.typeClass.getConstructor(String.class, Type.class).newInstance(id, this);
			} catch(Throwable e) {
				throw new QuestInitializationError("Could not create empty requirement " + id + " with type " + this.getName(), e);
			}
		}

		// ---- Values ----

		public static Type registerType(String name, Class<? extends Requirement> typeClass, Material editorMaterial) {
			Type type = new Type(name, typeClass);
			registered.add(type);
			return type;
		}

		/**
		 * The first case-insensitive match wins, so a duplicate name registered later is
		 * unreachable; unknown names give null.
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
