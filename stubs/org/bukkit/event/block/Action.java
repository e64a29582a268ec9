// Stand-in for the Bukkit 1.12 API's org.bukkit.event.block.Action: the kinds of PlayerInteractEvent.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Has no LEFT_CLICK_AIR or RIGHT_CLICK_AIR here, unlike Bukkit.
	 */
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, PHYSICAL
}
