/*
 * Objective is the base of flow elements that wait for players' actions, and its nested Type is a
 * registry that maps a name to an Objective subclass. Each constant registers itself in a static
 * list as the class initializes. Type.from finds a kind by name when settings are read, and
 * Type.create builds an instance of its class and lets that instance load its own settings from a
 * configuration path. Quest.begin asks hasAlreadyCompleted of the current element's objective.
 */
package be.galribex.questcreatorlite.quest;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.objective.ObjectiveBlockBreak;
import be.galribex.questcreatorlite.quest.objective.ObjectiveBlockClickAt;
import be.galribex.questcreatorlite.quest.objective.ObjectiveBlockFire;
import be.galribex.questcreatorlite.quest.objective.ObjectiveBlockPlace;
import be.galribex.questcreatorlite.quest.objective.ObjectiveEnableButton;
import be.galribex.questcreatorlite.quest.objective.ObjectiveEnablePressurePlate;
import be.galribex.questcreatorlite.quest.objective.ObjectiveItemCraft;
import be.galribex.questcreatorlite.quest.objective.ObjectiveJump;
import be.galribex.questcreatorlite.quest.objective.ObjectiveMobKill;
import be.galribex.questcreatorlite.quest.objective.ObjectiveNpcInteract;
import be.galribex.questcreatorlite.quest.objective.ObjectiveProjectileShoot;
import be.galribex.questcreatorlite.quest.objective.ObjectiveWalk;
import be.galribex.questcreatorlite.util.QuestInitializationError;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public abstract class Objective {

	// ---- METHODES ABSTRAITES ----

	public abstract boolean loadSettings(YMLConfiguration config, String path);

	/**
	 * -1 when the objective has no numeric goal (one matching action completes it).
	 */
	public abstract double getGoal();

	/**
	 * Quest.begin asks this of each online creator when the element begins, and one true marks the
	 * element done without waiting for any event.
	 */
	public abstract boolean hasAlreadyCompleted(Player p);

	// ---- TYPE ----

	public static class Type {

		/**
		 * Declared before the constants because static fields initialize in textual order; placed
		 * after them, registerType would add to a null list while the class loads.
		 */
		private static ArrayList<Type> registered = Utils.emptyList(Type.class);

		/**
		 * Registration order is the order in which from searches.
		 */
		public static final Type BLOCK_BREAK = registerType("BLOCK_BREAK", ObjectiveBlockBreak.class);
		public static final Type BLOCK_CLICK_AT = registerType("BLOCK_CLICK_AT", ObjectiveBlockClickAt.class);
		public static final Type BLOCK_FIRE = registerType("BLOCK_FIRE", ObjectiveBlockFire.class);
		public static final Type BLOCK_PLACE = registerType("BLOCK_PLACE", ObjectiveBlockPlace.class);
		public static final Type ENABLE_BUTTON = registerType("ENABLE_BUTTON", ObjectiveEnableButton.class);
		public static final Type ENABLE_PRESSURE_PLATE = registerType("ENABLE_PRESSURE_PLATE", ObjectiveEnablePressurePlate.class);
		public static final Type ITEM_CRAFT = registerType("ITEM_CRAFT", ObjectiveItemCraft.class);
		public static final Type JUMP = registerType("JUMP", ObjectiveJump.class);
		public static final Type MOB_KILL = registerType("MOB_KILL", ObjectiveMobKill.class);
		public static final Type NPC_INTERACT = registerType("NPC_INTERACT", ObjectiveNpcInteract.class);
		public static final Type PROJECTILE_SHOOT = registerType("PROJECTILE_SHOOT", ObjectiveProjectileShoot.class);
		public static final Type WALK = registerType("WALK", ObjectiveWalk.class);

		private String name;
		private Class<? extends Objective> typeClass;

		private Type(String name, Class<? extends Objective> typeClass) {
			this.name = name;
			this.typeClass = typeClass;
		}

		public String getName() { return this.name; }

		/**
		 * Settings that fail their checks give null; an exception while loading them is wrapped,
		 * so its message reaches the quest's error line.
		 */
		public Objective create(YMLConfiguration config, String path) {
			try {
				// getConstructor finds only a public no-argument constructor, so a subclass
				// without one fails here and the failure is wrapped below.
				Objective objective = this.typeClass.getConstructor().newInstance();
				// A false from loadSettings drops the instance, so callers never get an objective
				// whose settings failed their checks.
				return objective.loadSettings(config, path) ? objective : null;
			} catch(Throwable e) {
				throw new QuestInitializationError("Could not create objective " + path + " with type " + this.getName(), e);
			}
		}

		/**
		 * Appends without checking names, so a second type under an existing name is never
		 * returned by from, which stops at the first match.
		 */
		public static Type registerType(String name, Class<? extends Objective> typeClass) {
			Type type = new Type(name, typeClass);
			registered.add(type);
			return type;
		}

		/**
		 * Name matching ignores case; an unknown name gives null.
		 */
		public static Type from(String name) {
			// For example "block_break" gives BLOCK_BREAK.
			for(Type type : registered)
				if(type.name.equalsIgnoreCase(name))
					return type;
			return null;
		}

	}

}
