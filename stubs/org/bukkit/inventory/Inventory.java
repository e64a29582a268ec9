// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Declares far fewer methods than Bukkit's Inventory.
 */
public interface Inventory {

	int getSize();

	String getTitle();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
