// Stand-in for the Citizens 2 API: net.citizensnpcs.api.event.NPCClickEvent, a player clicks an NPC.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public abstract class NPCClickEvent extends NPCEvent implements Cancellable {

	private final Player clicker;
	private boolean cancelled;

	protected NPCClickEvent(NPC npc, Player clicker) {
		super(npc);
		this.clicker = clicker;
	}

	public Player getClicker() {
		return clicker;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
