// Stand-in for the Bukkit 1.12 API's org.bukkit.event.inventory.CraftItemEvent: a click on a crafting result slot.
// Bukkit's constructor also takes the recipe, slot type and action; the stand-in server passes the view with the result in it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class CraftItemEvent extends InventoryClickEvent {

	public CraftItemEvent(InventoryView view, int rawSlot, ClickType click) {
		super(view, rawSlot, click);
	}
}
