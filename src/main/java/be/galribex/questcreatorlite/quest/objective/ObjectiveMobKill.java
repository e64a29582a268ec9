/*
 * Counts mob kills by the quest's player, per configured entity type, optionally only while the
 * killer stands within a radius of a location. loadSettings accepts a single mob, a section of
 * mobs, or top-level keys, and sums the required kills into totalAmount for getGoal. update adds
 * each kill to per-type progress entries keyed by type name, then reports completion only when
 * every type's entry reaches its required count.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;

public class ObjectiveMobKill extends ObjectiveEvent<EntityDeathEvent>
{
	
	/**
	 * Required kills per entity type. A null key stands for any type, and a repeated type in the
	 * mobs section overwrites the earlier amount.
	 */
	private HashMap<EntityType, Integer> entities = new HashMap<>();
	private int totalAmount = 0;
	private Location around;
	private double aroundRadius;
	
	public boolean loadSettings(YMLConfiguration config, String path)
	{
		if(config.contains(path + ".mob")) {
			// The type key is preferred over mob_type when both are present.
			this.entities.put(Utils.valueOfOrNull(EntityType.class, config.contains(path + ".mob.type") ? config.getString(path + ".mob.type", null) 
					: config.getString(path + ".mob.mob_type", null)), config.getInt(path + ".mob.amount"));
		} else if(config.contains(path + ".mobs")) 
		{
			for(String key : config.getKeysForSection(path + ".mobs", false))
			{
				this.entities.put(Utils.valueOfOrNull(EntityType.class, config.contains(path + ".mobs." + key + ".type") ? config.getString(path + ".mobs." + key + ".type", null) 
						: config.getString(path + ".mobs." + key + ".mob_type", null)), config.getInt(path + ".mobs." + key + ".amount"));
			}
		} else
		{ // older flat layout
			// Here the type and amount are read directly from the objective's own path.
			this.entities.put(Utils.valueOfOrNull(EntityType.class, config.getString(path + ".mob_type", null)), config.getInt(path + ".amount"));
		}
		// For example, 5 zombies plus 3 skeletons gives totalAmount 8.
		for(EntityType type : this.entities.keySet()) {
			totalAmount += entities.get(type);
		}
		this.around = config.getLocationWXYZ(path + ".around", null);
		// around_radius is read only when around is set and defaults to 100; otherwise the radius
		// is -1 and never used.
		this.aroundRadius = this.around == null ? -1D : config.getDouble(path + ".around_radius", 100D);
		// The settings are rejected unless the required kills sum to more than zero.
		return totalAmount > 0;
	}
	
	public double getGoal() 
	{
		return this.totalAmount;
	}
	
	public boolean hasAlreadyCompleted(Player p) { 
		return false;
	}

	public QuestUpdateResult update(EntityDeathEvent event, Quest quest, ObjectiveProgression progress) 
	{
		QuestUpdateResult result = QuestUpdateResult.NONE;
		// Kills with no player killer, or by someone other than the quest's player, are ignored
		// before any progress is written.
		if(event.getEntity().getKiller() == null || !quest.isPlayer(event.getEntity().getKiller())) { return QuestUpdateResult.NONE; }
		
		// The distance is measured from the killer's position, not from where the mob died.
		if(this.around != null && Utils.distance(this.around, event.getEntity().getKiller().getLocation()) > this.aroundRadius) { return QuestUpdateResult.NONE; }
		// a null key means any mob type counts
		if(this.entities.containsKey(null)) {
			// the any-type entry is stored under the string "null", matching the lookup below.
			// A kill of a listed type also counts for that type's own entry.
			progress.addDeep("null", 1d);
			result = QuestUpdateResult.PROGRESS_MADE;
		}
		if(this.entities.containsKey(event.getEntity().getType())) {
			// The entry key is the type's toString, which is the same form read back in the
			// completion loop.
			progress.addDeep(event.getEntity().getType().toString(), 1d);
			result = QuestUpdateResult.PROGRESS_MADE;
		}
		for(EntityType type : this.entities.keySet()) {
			double has = progress.getDeep(type == null ? "null" : type.toString());
			// One type below its required count keeps the result at NONE or PROGRESS_MADE.
			if(has < this.entities.get(type)) {
				return result;
			}
		}
		return QuestUpdateResult.PROGRESS_COMPLETED;
	}

}
