// Replacement for the maker's core library: a menu of pages (GUI) with items to turn them; clicks and
// closes of its pages reach the subclass while it is registered.
package be.galribex.core.gui;

import be.galribex.core.PyrPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class MultipleGUI {

	private final PyrPlugin plugin;
	final String name;
	final int size, lastSlot, previousSlot, nextSlot;
	final GUI.DuplicateTolerance tolerance;
	private final ItemData previousPage, nextPage;
	private final List<GUI> pages = new ArrayList<>();
	private PageListener listener;
	private boolean active = true;

	public MultipleGUI(PyrPlugin plugin, String name, int size, int lastSlot, boolean unused1, boolean unused2, GUI.DuplicateTolerance tolerance, ItemData previousPage, ItemData nextPage) {
		this.plugin = plugin;
		this.name = name == null ? "" : name;
		this.size = size;
		this.lastSlot = lastSlot;
		this.tolerance = tolerance;
		this.previousPage = previousPage;
		this.nextPage = nextPage;
		// A page item without a slot goes to the first or last slot of the bottom row.
		this.previousSlot = previousPage == null ? -1 : previousPage.getSlot() >= 0 ? previousPage.getSlot() : size - 9;
		this.nextSlot = nextPage == null ? -1 : nextPage.getSlot() >= 0 ? nextPage.getSlot() : size - 1;
	}

	public abstract void onClick(InventoryClickEvent event, GUI page, int pageNumber, Player player, GUI.InventoryClickType clickType, ItemStack clicked, ItemData clickedData, ItemStack cursor, ItemData cursorData);
	public abstract void preload(GUI page, int pageNumber);
	protected abstract void onClose(InventoryCloseEvent event, GUI page, int pageNumber, Player player);
	protected abstract void onCloseDisable(Inventory inventory, GUI page, int pageNumber, Player player);

	public Collection<GUI> getPages() { return pages; }

	// 1-based.
	public GUI getPage(int number) { return pages.get(number - 1); }

	public void createNewPage() { pages.add(new GUI(this)); }

	public GUI getFirstEmptyPage(boolean create) {
		for(GUI page : pages) if(page.firstFree() >= 0) return page;
		if(!create) return null;
		createNewPage();
		return pages.get(pages.size() - 1);
	}

	// Puts the page-turning items where a page has a page before or after it.
	public void updateAll() {
		for(int i = 0; i < pages.size(); i++) {
			GUI page = pages.get(i);
			preload(page, i + 1);
			page.setPageItem(previousSlot, i > 0 ? previousPage : null);
			page.setPageItem(nextSlot, i < pages.size() - 1 ? nextPage : null);
		}
	}

	// The plug-in only unregisters without closing (close false): open menus stay as they are.
	public void unregister(boolean close) {
		active = false;
		if(listener != null) HandlerList.unregisterAll(listener);
	}

	// Registered on the first open, so menus built and never shown cost no listener.
	void listen() {
		if(listener != null) return;
		listener = new PageListener();
		Bukkit.getPluginManager().registerEvents(listener, plugin);
	}

	private int pageNumber(Inventory inventory) {
		if(!active || inventory == null || !(inventory.getHolder() instanceof GUI)) return -1;
		GUI page = (GUI) inventory.getHolder();
		return page.getOwner() == this ? pages.indexOf(page) + 1 : -1;
	}

	public class PageListener implements Listener {

		@EventHandler
		public void onInventoryClick(InventoryClickEvent event) {
			Inventory top = event.getView().getTopInventory();
			int number = pageNumber(top);
			if(number < 1 || !(event.getWhoClicked() instanceof Player)) return;
			// Menu items are never taken.
			event.setCancelled(true);
			Player player = (Player) event.getWhoClicked();
			int slot = event.getRawSlot();
			boolean inTop = slot >= 0 && slot < top.getSize();
			if(inTop && number > 1 && slot == previousSlot) {
				getPage(number - 1).open(player, false);
			}else if(inTop && number < pages.size() && slot == nextSlot) {
				getPage(number + 1).open(player, false);
			}else {
				GUI page = getPage(number);
				onClick(event, page, number, player, null, event.getCurrentItem(), inTop ? page.getData(slot) : null, null, null);
			}
		}

		@EventHandler
		public void onInventoryClose(InventoryCloseEvent event) {
			int number = pageNumber(event.getInventory());
			if(number >= 1 && event.getPlayer() instanceof Player) onClose(event, getPage(number), number, (Player) event.getPlayer());
		}
	}
}
