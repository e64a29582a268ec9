// Stand-in for the Citizens 2 API: net.citizensnpcs.api.ai.Navigator, which walks an NPC to a target.
package net.citizensnpcs.api.ai;

import org.bukkit.Location;

public interface Navigator {

	void setTarget(Location target);

	void cancelNavigation();
}
