// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.PlayerInventory: the 36 storage slots and the held item.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	@Deprecated
	ItemStack getItemInHand();

	int getHeldItemSlot();

	@Override
	HumanEntity getHolder();
}
