// Stand-in for the Bukkit 1.12 API's org.bukkit.event.enchantment.EnchantItemEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.enchantment;

import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.InventoryView;

public class EnchantItemEvent extends InventoryEvent {

	public EnchantItemEvent(InventoryView view) {
		super(view);
	}
}
