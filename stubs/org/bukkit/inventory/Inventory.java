// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.Inventory.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public interface Inventory extends Iterable<ItemStack> {

	int getSize();

	String getName();

	String getTitle();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	boolean contains(ItemStack item);

	int firstEmpty();

	void clear();

	void clear(int index);

	List<HumanEntity> getViewers();
}
