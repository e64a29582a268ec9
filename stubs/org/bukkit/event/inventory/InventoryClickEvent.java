// Stand-in for the Bukkit 1.12 API's org.bukkit.event.inventory.InventoryClickEvent: a click on a raw slot of a view.
// Bukkit's constructor also takes the slot type and inventory action; the stand-in server needs neither.
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

	private static final HandlerList handlers = new HandlerList();
	private final int rawSlot;
	private final ClickType click;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
		super(view);
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public Inventory getClickedInventory() {
		if (rawSlot < 0) {
			return null;
		}
		return rawSlot < getView().getTopInventory().getSize() ? getView().getTopInventory() : getView().getBottomInventory();
	}

	public int getSlot() {
		return getView().convertSlot(rawSlot);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return rawSlot < 0 ? null : getView().getItem(rawSlot);
	}

	public void setCurrentItem(ItemStack stack) {
		getView().setItem(rawSlot, stack);
	}

	public ItemStack getCursor() {
		return getView().getCursor();
	}

	public ClickType getClick() {
		return click;
	}

	public boolean isLeftClick() {
		return click.isLeftClick();
	}

	public boolean isRightClick() {
		return click.isRightClick();
	}

	public boolean isShiftClick() {
		return click.isShiftClick();
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
