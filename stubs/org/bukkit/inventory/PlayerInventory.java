// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.PlayerInventory: the 36 storage slots and the held item.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	void setItemInMainHand(ItemStack item);
}
