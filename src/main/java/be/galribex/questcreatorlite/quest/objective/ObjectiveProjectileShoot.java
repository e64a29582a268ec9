/*
 * Completes in one step when a projectile shot by the quest's player lands, optionally filtered by
 * projectile type and by closeness to a configured location. loadSettings reads the three filters
 * and always succeeds. update checks the shooter, the type and the distance in that order. getGoal
 * returns -1, and progress is not used.
 */
package be.galribex.questcreatorlite.quest.objective;

import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.ProjectileType;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.ObjectiveEvent;
import be.galribex.questcreatorlite.quest.ObjectiveProgression;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.Quest.QuestUpdateResult;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;

public class ObjectiveProjectileShoot extends ObjectiveEvent<ProjectileHitEvent>
{
	
	private Location location;
	private ProjectileType type;
	private double distanceTolerance;
	
	public boolean loadSettings(YMLConfiguration config, String path) 
	{
		// A missing location disables the distance filter in update.
		this.location = config.getLocationWXYZ(path + ".location", null);
		// A null type means any projectile is accepted.
		this.type = ProjectileType.get(config.getString(path + ".projectile_type", null));
		// The tolerance defaults to 5 and is compared with a strict less-than.
		this.distanceTolerance = config.getDouble(path + ".distance_tolerance", 5d);
		return true;
	}
	
	public double getGoal() 
	{
		return -1;
	}
	
	public boolean hasAlreadyCompleted(Player p) { 
		return false;
	}

	public QuestUpdateResult update(ProjectileHitEvent event, Quest quest, ObjectiveProgression progress) 
	{
		// The shooter may be a non-player source such as a mob or dispenser, so the cast to Player
		// happens only after the type check. The distance is taken from the projectile's position
		// when it hits.
		return Utils.instanceOf(event.getEntity().getShooter(), Player.class) && quest.isPlayer((Player) event.getEntity().getShooter())
				&& (this.type == null || Utils.equals(ProjectileType.get(event.getEntity()), this.type))
				&& (this.location == null || Utils.distance(event.getEntity().getLocation(), this.location) < this.distanceTolerance)
				? QuestUpdateResult.PROGRESS_COMPLETED
				: QuestUpdateResult.NONE;
	}

}
