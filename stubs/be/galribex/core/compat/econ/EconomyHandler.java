// Replacement for the maker's core library: player balances, kept in memory by UUID (no economy
// plug-in is on the server; the host sets balances).
package be.galribex.core.compat.econ;

import be.galribex.core.Core;

import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class EconomyHandler {

	public static final EconomyHandler INSTANCE = new EconomyHandler();

	// The core's, so a server started anew in this process starts with none.
	private Map<UUID, Double> balances() { return Core.instance().getBalances(); }

	public double get(Player player) { return balances().getOrDefault(player.getUniqueId(), 0D); }
	public void add(Player player, double amount) { balances().put(player.getUniqueId(), get(player) + amount); }
	// No balance check: callers check get() first.
	public void take(Player player, double amount) { balances().put(player.getUniqueId(), get(player) - amount); }
}
