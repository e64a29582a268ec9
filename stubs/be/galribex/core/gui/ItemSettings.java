// Replacement for the maker's core library: an item to look for (type, data, amount, name), read from
// an item section; its id is the section's key.
package be.galribex.core.gui;

import be.galribex.core.storage.YMLConfiguration;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemSettings {

	private final String id;
	private final Material type;
	private final short data;
	private final int amount;
	private final String name;

	public ItemSettings(YMLConfiguration config, String path) {
		this.id = path.substring(path.lastIndexOf('.') + 1);
		this.type = config.getMaterial(path + ".type", null);
		this.data = (short) config.getInt(path + ".data", 0);
		this.amount = config.getInt(path + ".amount", 1);
		this.name = config.getStringFormatted(path + ".name", null);
	}

	public String getId() { return id; }
	public Material getType() { return type; }
	public short getData() { return data; }
	public int getAmount() { return amount; }
	public String getName() { return name; }

	public boolean equalsTo(ItemStack stack) {
		if(stack == null || stack.getType() != type || stack.getDurability() != data) return false;
		return name == null || stack.hasItemMeta() && stack.getItemMeta().hasDisplayName() && name.equals(stack.getItemMeta().getDisplayName());
	}
}
