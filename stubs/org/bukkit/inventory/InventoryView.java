// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.InventoryView: an open top inventory over the player's own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {

	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	// Raw slots count the top inventory first, then the bottom one.
	public ItemStack getItem(int slot) {
		// Bukkit returns null for raw slots -1 and -999, but here they reach the top inventory.
		int top = getTopInventory().getSize();
		return slot < top ? getTopInventory().getItem(slot) : getBottomInventory().getItem(convertSlot(slot));
	}

	public int convertSlot(int rawSlot) {
		int top = getTopInventory().getSize();
		return rawSlot < top ? rawSlot : rawSlot - top;
	}
}
