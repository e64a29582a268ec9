// Stand-in for the Bukkit 1.12 API's org.bukkit.event.player.PlayerFishEvent: only forwarded by the plug-in to its quests.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class PlayerFishEvent extends PlayerEvent implements Cancellable {

	private final Entity caught;
	private final FishHook hookEntity;
	private final State state;

	public PlayerFishEvent(Player player, Entity caught, FishHook hookEntity, State state) {
		super(player);
		this.caught = caught;
		this.hookEntity = hookEntity;
		this.state = state;
	}

	public Entity getCaught() {
		return caught;
	}

	public FishHook getHookEntity() {
		return hookEntity;
	}

	public State getState() {
		return state;
	}

	public enum State {
		FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT, REEL_IN, BITE
	}

	private boolean cancel;

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
