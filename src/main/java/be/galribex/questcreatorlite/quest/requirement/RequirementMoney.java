/*
 * Money requirement backed by the shared economy handler: it is met when the player's balance is
 * at least the configured amount, and taking it withdraws that amount.
 */
package be.galribex.questcreatorlite.quest.requirement;

import be.galribex.core.compat.econ.EconomyHandler;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.core.util.Utils;
import be.galribex.questcreatorlite.QuestCreatorLite;
import be.galribex.questcreatorlite.quest.QuestSettings;

import org.bukkit.Bukkit;
import org.bukkit.conversations.Conversable;
import org.bukkit.entity.Player;

public class RequirementMoney extends Requirement {

	private double money;

	public RequirementMoney(String id, Type type) {
		super(id, type);
	}

	@Override
	public boolean loadSettings(YMLConfiguration data, String base) {
		// Money
		this.money = data.getDouble(base + ".money");
		// Return
		return this.money >= 0.0D;
	}

	@Override
	public boolean has(QuestSettings settings, Player p) {
		return EconomyHandler.INSTANCE.get(p) >= this.money;
	}

	@Override
	public void sendErrorMessage(Player p) {
		// The message goes to both the player and the console, with $MONEY replaced by the rounded
		// amount.
		QuestCreatorLite.instance().getLocale().getMessage("require_money").send(Utils.asList(new Conversable[]{p, Bukkit.getConsoleSender()}), "$MONEY", Utils.round(this.money));
	}

	@Override
	public void take(Player p) {
		EconomyHandler.INSTANCE.take(p, this.money);
	}

}
