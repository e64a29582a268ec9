// Stand-in for the Bukkit 1.12 API's org.bukkit.event.block.EntityBlockFormEvent: only forwarded by the plug-in to its quests. (Bukkit puts it under BlockFormEvent)
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityBlockFormEvent extends BlockEvent implements Cancellable {

	private final Entity entity;
	private final BlockState newState;

	public EntityBlockFormEvent(Entity entity, Block block, BlockState newState) {
		super(block);
		this.entity = entity;
		this.newState = newState;
	}

	public Entity getEntity() {
		return entity;
	}

	public BlockState getNewState() {
		return newState;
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
