// The stand-in server's inventory: slots, a title and a holder. A player's own one is a PlayerInventory of 36 slots,
// slot 0 being the held item.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements Inventory {

	private final ItemStack[] slots;
	private final String title;
	private final InventoryHolder holder;

	StandInInventory(int size, String title, InventoryHolder holder) {
		this.slots = new ItemStack[size];
		this.title = title;
		this.holder = holder;
	}

	private static boolean empty(ItemStack item) {
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public InventoryHolder getHolder() {
		return holder;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		// The caller's stack is stored itself, not copied as Bukkit does.
		slots[index] = empty(item) ? null : item;
	}

	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}

	// Fills similar stacks first, then empty slots, as Bukkit does; what does not fit is returned by argument index.
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int amount = item.getAmount();
			int max = item.getMaxStackSize();
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(item) && slots[s].getAmount() < max) {
					int moved = Math.min(amount, max - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] == null) {
					ItemStack put = item.clone();
					put.setAmount(Math.min(amount, max));
					slots[s] = put;
					amount -= put.getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	// Lines the host prints: "  slot N: MATERIAL xAMOUNT ..." for each filled slot.
	List<String> describeSlots() {
		List<String> lines = new ArrayList<>();
		for (int s = 0; s < slots.length; s++) {
			if (slots[s] != null) {
				lines.add("  slot " + s + ": " + StandInServer.describe(slots[s]));
			}
		}
		if (lines.isEmpty()) {
			lines.add("  (empty)");
		}
		return lines;
	}

	static class Own extends StandInInventory implements PlayerInventory {

		Own(StandInPlayer owner) {
			super(36, "Inventory", owner);
		}

		@Override
		public void setItemInMainHand(ItemStack item) {
			// Always slot 0 here; Bukkit uses the held slot, which the player can change.
			setItem(0, item);
		}
	}
}
