// Stand-in for the Bukkit 1.12 API's org.bukkit.event.enchantment.EnchantItemEvent: only forwarded by the plug-in to its quests. (Bukkit's constructor also takes the enchantments to add and the button)
package org.bukkit.event.enchantment;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class EnchantItemEvent extends InventoryEvent implements Cancellable {

	private final Player enchanter;
	private final Block table;
	private final ItemStack item;
	private final int level;

	public EnchantItemEvent(Player enchanter, InventoryView view, Block table, ItemStack item, int level) {
		super(view);
		this.enchanter = enchanter;
		this.table = table;
		this.item = item;
		this.level = level;
	}

	public Player getEnchanter() {
		return enchanter;
	}

	public ItemStack getItem() {
		return item;
	}

	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
