/*
 * Money reward: loading reads a non-negative amount from the section's money key, and giving
 * deposits it to the player through the shared economy handler.
 */
package be.galribex.questcreatorlite.quest.reward;

import be.galribex.core.compat.econ.EconomyHandler;
import be.galribex.core.storage.YMLConfiguration;
import be.galribex.questcreatorlite.quest.Quest;

import org.bukkit.entity.Player;

public class RewardMoney extends Reward {

	private double money;

	public RewardMoney(String id, Type type) {
		super(id, type);
	}

	@Override
	public boolean loadSettings(YMLConfiguration data, String base, String arg) {
		this.money = data.getDouble(base + ".money");
		// Negative amounts fail loading, while zero is accepted.
		return this.money >= 0.0D;
	}

	@Override
	public void give(Quest quest, Player p) {
		EconomyHandler.INSTANCE.add(p, this.money);
	}

}
