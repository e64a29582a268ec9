// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.InventoryHolder.
package org.bukkit.inventory;

public interface InventoryHolder {
}
