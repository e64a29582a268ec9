/*
 * Pairs a quest-assignable sign with its location, fixed at construction and exposed read-only.
 */
package be.galribex.questcreatorlite.data;

import be.galribex.questcreatorlite.util.QuestAssignable;

import org.bukkit.Location;

public class SignData extends QuestAssignable
{
	private Location loc;
	
	public SignData(Location loc)
	{
		this.loc = loc;
	}
	
	public Location getLocation() { return loc; }
}
