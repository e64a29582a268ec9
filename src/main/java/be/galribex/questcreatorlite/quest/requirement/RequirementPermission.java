/*
 * Permission requirement: it is met when the player is an operator or holds the configured
 * permission node, and since nothing is consumed, take does nothing.
 */
package be.galribex.questcreatorlite.quest.requirement;

import be.galribex.core.Core;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.Bukkit;
import org.bukkit.conversations.Conversable;
import org.bukkit.entity.Player;

public class RequirementPermission extends Requirement {

	private String permission;
	
	public RequirementPermission(String id, Type type) {
		super(id, type);
	}

	@Override
	public boolean loadSettings(YMLConfiguration data, String base) {
		// Permission 
		this.permission = data.getString(base + ".permission");
		// Return
		return this.permission != null && !this.permission.isEmpty();
	}

	@Override
	public boolean has(QuestSettings settings, Player p) {
		// Operators pass even when the node is not granted to them.
		return p.isOp() || p.hasPermission(this.permission);
	}

	@Override
	public void sendErrorMessage(Player p) {
		Core.instance().getLocale().getMessage("error_no_permission").send(Utils.asList(new Conversable[]{p, Bukkit.getConsoleSender()}));
	}

	@Override
	public void take(Player p) {
	}

}
