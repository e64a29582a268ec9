/*
 * Holds plugin-wide state: quest signs kept in a list and looked up by location, with a new entry
 * created on the first lookup of an unknown spot, plus a map from NPC id to location.
 */
package be.galribex.questcreatorlite.data;

import be.galribex.core.PluginData;
import be.galribex.core.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;

public class QuestCreatorLiteData extends PluginData
{
	
	private ArrayList<SignData> signs = new ArrayList<>();
	private HashMap<Integer, Location> npcsLocations = new HashMap<>();
	
	
	public ArrayList<SignData> getSigns() { return signs; }
	
	/**
	 * Never returns null: on a miss it appends a new SignData built from Utils.simplify(loc), so a
	 * lookup by itself can grow the list.
	 */
	public SignData getSignData(Location loc)
	{
		for(SignData data : signs)
		{
			if(Utils.coordsEquals(data.getLocation(), loc))
			{
				return data;
			}
		}
		SignData data = new SignData(Utils.simplify(loc));
		signs.add(data);
		return data;
	}
	
	
	public Location getNpcLocation(int id)
	{
		return npcsLocations.containsKey(id) ? npcsLocations.get(id) : null;
	}
	
	public void setNpcLocation(int id, Location location)
	{
		npcsLocations.put(id, location);
	}
}
