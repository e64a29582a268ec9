/*
 * Item requirement: it is met when the player's inventory holds enough of a configured item,
 * matched by display name when one is set and otherwise by material and data value. Taking it
 * removes that amount using the same matching, then refreshes the client's inventory.
 */
package be.galribex.questcreatorlite.quest.requirement;

import be.galribex.core.gui.GUI;
import be.galribex.core.gui.ItemSettings;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.entity.Player;

public class RequirementItem extends Requirement {

	private ItemSettings item;
	private String error;

	public RequirementItem(String id, Type type) {
		super(id, type);
	}

	@Override
	public boolean loadSettings(YMLConfiguration data, String base) {
		// Item
		this.item = new ItemSettings(data, base + ".item");
		// Message d'erreur
		this.error = data.getStringFormatted(base + ".error_message");
		// Return
		return this.item != null && this.error != null;
	}

	@Override
	public boolean has(QuestSettings settings, Player p) {
		// When a name is present it wins over type and data, so a named item is matched only by
		// its name and never by its material.
		return this.item.getName() != null ? GUI.contains(p.getInventory(), item.getName(), item.getAmount()) : GUI.contains(p.getInventory(), item.getType(), item.getData(), item.getAmount());
	}

	@Override
	public void sendErrorMessage(Player p) {
		p.sendMessage(this.error);
	}

	@Override
	public void take(Player p) {
		if(this.item.getName() != null)
			GUI.remove(p.getInventory(), item.getName(), item.getAmount());
		else
			GUI.remove(p.getInventory(), item.getType(), item.getData(), item.getAmount());
		p.updateInventory();
	}

}
