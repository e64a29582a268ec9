// Stand-in for the Bukkit 1.12 API's org.bukkit.event.inventory.InventoryClickEvent: a click on a raw slot of a view.
// Bukkit's constructor also takes the slot type and inventory action; the stand-in server needs neither.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

	private final int rawSlot;
	private final ClickType click;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
		super(view);
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return rawSlot < 0 ? null : getView().getItem(rawSlot);
	}

	public ClickType getClick() {
		return click;
	}
}
