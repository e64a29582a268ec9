// Replacement for the maker's core library: an item with an id, a fixed slot (-1 for none) and a
// chance (-1 for always), as read from an item section.
package be.galribex.core.gui;

import be.galribex.core.messenger.Message;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemData {

	private final String id;
	private int slot;
	private final int chance;
	private final ItemStack item;

	public ItemData(String id, int slot, int chance, ItemStack item) {
		this.id = id;
		this.slot = slot;
		this.chance = chance;
		this.item = item;
	}

	public String getId() { return id; }
	public int getSlot() { return slot; }
	public void setSlot(int slot) { this.slot = slot; }
	public int getChance() { return chance; }

	// A copy, so a given item never changes the configured one.
	public ItemStack getItem() { return item.clone(); }

	// A copy with the placeholders of name and lore filled.
	public ItemStack getItem(Player player, String[] pairs) {
		ItemStack copy = item.clone();
		if(copy.hasItemMeta()) {
			ItemMeta meta = copy.getItemMeta();
			if(meta.hasDisplayName()) meta.setDisplayName(Message.fill(meta.getDisplayName(), pairs));
			if(meta.hasLore()) {
				List<String> lore = new ArrayList<>();
				for(String line : meta.getLore()) lore.add(Message.fill(line, pairs));
				meta.setLore(lore);
			}
			copy.setItemMeta(meta);
		}
		return copy;
	}
}
