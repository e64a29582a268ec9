// Stand-in for the Bukkit 1.12 API's org.bukkit.inventory.ItemStack: type, amount, durability (data) and meta.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds a material, amount, durability and optional meta, and copies the meta on every get, set
 * and clone. Unlike Bukkit's ItemStack, it does not override equals or hashCode, so two stacks
 * compare by identity.
 */
public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	public boolean hasItemMeta() {
		return meta != null && (meta.hasDisplayName() || meta.hasLore());
	}

	// A copy, as in Bukkit; AIR has no meta.
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new Meta() : meta.clone();
	}

	/**
	 * This always returns true and stores any meta, even on AIR, where Bukkit returns false for
	 * meta that does not apply to the type.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	// Same type, data and meta; the amount may differ.
	public boolean isSimilar(ItemStack o) {
		return o != null && type == o.type && durability == o.durability && hasItemMeta() == o.hasItemMeta()
				&& (!hasItemMeta() || meta.equals(o.meta));
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	// Bukkit's item factory makes the meta; here one plain kind serves every material.
	private static final class Meta implements ItemMeta {

		private String name;
		private List<String> lore;

		@Override
		public boolean hasDisplayName() {
			return name != null && !name.isEmpty();
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}

		@Override
		public boolean hasLore() {
			return lore != null && !lore.isEmpty();
		}

		@Override
		public List<String> getLore() {
			return lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public Meta clone() {
			Meta m = new Meta();
			m.name = name;
			m.setLore(lore);
			return m;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof Meta)) {
				return false;
			}
			Meta o = (Meta) obj;
			return Objects.equals(hasDisplayName() ? name : null, o.hasDisplayName() ? o.name : null)
					&& Objects.equals(hasLore() ? lore : null, o.hasLore() ? o.lore : null);
		}
	}
}
