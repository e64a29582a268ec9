// Replacement for the maker's core library: one page of a MultipleGUI, a Bukkit inventory that keeps the
// ItemData of each slot; also static helpers to make items and to count or take items from an inventory.
package be.galribex.core.gui;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.Bukkit;

public class GUI implements InventoryHolder {

	// The plug-in's click handlers take it but never read it.
	public enum InventoryClickType {}

	public enum DuplicateTolerance { DISALLOW }

	private final MultipleGUI owner;
	private final Inventory inventory;
	private final ItemData[] data;

	GUI(MultipleGUI owner) {
		this.owner = owner;
		this.inventory = Bukkit.createInventory(this, owner.size, owner.name);
		this.data = new ItemData[owner.size];
	}

	MultipleGUI getOwner() { return owner; }
	ItemData getData(int slot) { return slot >= 0 && slot < data.length ? data[slot] : null; }

	// Slots for items: up to the owner's last slot, without the page-turning slots.
	private boolean usable(int slot) {
		return slot >= 0 && slot <= owner.lastSlot && slot < data.length && slot != owner.previousSlot && slot != owner.nextSlot;
	}

	int firstFree() {
		for(int slot = 0; slot < data.length; slot++) if(usable(slot) && data[slot] == null) return slot;
		return -1;
	}

	// At the item's own slot when free, else the first free one; DISALLOW skips an id already on the page.
	public void addItem(ItemData item) {
		if(owner.tolerance == DuplicateTolerance.DISALLOW && item.getId() != null) {
			for(ItemData present : data) if(present != null && item.getId().equals(present.getId())) return;
		}
		int slot = usable(item.getSlot()) && data[item.getSlot()] == null ? item.getSlot() : firstFree();
		if(slot < 0) return;
		data[slot] = item;
		inventory.setItem(slot, item.getItem());
	}

	void setPageItem(int slot, ItemData item) {
		if(slot < 0 || slot >= data.length) return;
		data[slot] = item;
		inventory.setItem(slot, item == null ? null : item.getItem());
	}

	public void open(Player player, boolean unused) {
		owner.listen();
		player.openInventory(inventory);
	}

	public static ItemStack createItem(Material type, int data, int amount, String name, List<String> lore) {
		ItemStack item = new ItemStack(type, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		if(name != null) meta.setDisplayName(name);
		if(lore != null) meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	private static boolean named(ItemStack item, String name) {
		return item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(name);
	}

	// A data below 0 matches any.
	private static boolean typed(ItemStack item, Material type, int data) {
		return item != null && item.getType() == type && (data < 0 || item.getDurability() == data);
	}

	public static boolean contains(Inventory inventory, String name, int amount) {
		int count = 0;
		for(ItemStack item : inventory.getContents()) if(named(item, name)) count += item.getAmount();
		return count >= amount;
	}

	public static boolean contains(Inventory inventory, Material type, int data, int amount) {
		int count = 0;
		for(ItemStack item : inventory.getContents()) if(typed(item, type, data)) count += item.getAmount();
		return count >= amount;
	}

	public static void remove(Inventory inventory, String name, int amount) {
		for(int slot = 0; slot < inventory.getSize() && amount > 0; slot++) {
			if(named(inventory.getItem(slot), name)) amount = take(inventory, slot, amount);
		}
	}

	public static void remove(Inventory inventory, Material type, int data, int amount) {
		for(int slot = 0; slot < inventory.getSize() && amount > 0; slot++) {
			if(typed(inventory.getItem(slot), type, data)) amount = take(inventory, slot, amount);
		}
	}

	// Takes up to amount from the slot; returns what is still to take.
	private static int take(Inventory inventory, int slot, int amount) {
		ItemStack item = inventory.getItem(slot);
		if(item.getAmount() > amount) {
			item.setAmount(item.getAmount() - amount);
			inventory.setItem(slot, item);
			return 0;
		}
		inventory.setItem(slot, null);
		return amount - item.getAmount();
	}
}
