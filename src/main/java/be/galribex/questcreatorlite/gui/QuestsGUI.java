/*
 * Shows configured quests as clickable items in a paged menu and turns clicks on them into quest
 * actions. onClick compares the clicked item's ItemData id with the available-item id of each
 * GUI-enabled quest. On a match, a left-type click sends the quest's name and description, and a
 * right-type click tries to start the quest. The preload and close hooks are empty, so paging and
 * closing come wholly from MultipleGUI.
 */
package be.galribex.questcreatorlite.gui;

import be.galribex.core.Core;
import be.galribex.core.PyrPlugin;
import be.galribex.core.gui.GUI;
import be.galribex.core.gui.ItemData;
import be.galribex.core.gui.MultipleGUI;
import be.galribex.core.messenger.Message;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.Quest;
import be.galribex.questcreatorlite.quest.QuestSettings;
import be.galribex.questcreatorlite.util.QuestUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class QuestsGUI extends MultipleGUI {

	/**
	 * The previous-page and next-page items are handed straight to MultipleGUI along with the menu
	 * name.
	 */
	public QuestsGUI(PyrPlugin plugin, String name, ItemData itemPreviousPage, ItemData itemNextPage) {
		super(plugin, name, 54, 53, false, true, GUI.DuplicateTolerance.DISALLOW, itemPreviousPage, itemNextPage);
	}

	@Override
	public void onClick(InventoryClickEvent event, GUI page, int pageNumber, Player clicker, GUI.InventoryClickType clickType, ItemStack clicked, ItemData clickedData, ItemStack cursor, ItemData cursorData) {
		// A slot whose item has no ItemData cannot match any quest, so the click is ignored.
		if (clickedData == null) {
			return;
		}
		for (QuestSettings data : QuestCreatorLite.instance().getQuests()) {
			if (!data.isGuiEnabled()) {
				continue;
			}
			if (clickedData.getId().equals(data.getGuiAvailable().getId())) {
				ClickType click = event.getClick();
				// The ClickType name is tested by substring, so SHIFT_LEFT counts as left and
				// SHIFT_RIGHT as right. Middle, number-key and drop clicks match neither, and this
				// quest does nothing for them.
				if (click.toString().contains("LEFT")) {
					Message message = QuestCreatorLite.instance().getLocale().getMessage("quest_info");
					// When the locale has no quest_info message, a fixed green line with the same
					// name and description is sent instead.
					if (message == null) {
						clicker.sendMessage("§a" + data.getDisplayName() + " - " + Utils.asNiceString(data.getDescription(), true).replace(",", ""));
					} else {
						// The description list is turned into one string by asNiceString, and
						// every comma in it is then removed.
						message.send(clicker, "$NAME", data.getDisplayName(), "$DESCRIPTION", Utils.asNiceString(data.getDescription(), true).replace(",", ""));
					}
					clicker.closeInventory();
					return;
				} else if (click.toString().contains("RIGHT")) {
					// Ops skip the permission check. In both branches the menu is closed
					// afterwards.
					if (clicker.isOp() || clicker.hasPermission("questcreator.start.gui")) {
						QuestUtils.attemptStartQuest(data.getId(), clicker, Quest.StartCause.GUI, true, true, true);
					} else {
						Core.instance().getLocale().getMessage("error_no_permission").send(clicker);
					}
					clicker.closeInventory();
					return;
				}
			}
		}
	}

	@Override
	public void preload(GUI page, int pageNumber) {}

	@Override
	protected void onClose(InventoryCloseEvent event, GUI page, int pageNumber, Player closer) {}

	@Override
	protected void onCloseDisable(Inventory inventory, GUI page, int pageNumber, Player closer) {}
}
