// Stand-in for the Bukkit 1.12 API's org.bukkit.event.inventory.InventoryInteractEvent: a player acts in an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {

	private boolean cancel;

	public InventoryInteractEvent(InventoryView transaction) {
		super(transaction);
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
