// Stand-in for the Bukkit 1.12 API's org.bukkit.event.block.BlockIgniteEvent: a block is set on fire, by a player or otherwise.
// Bukkit's constructor also takes the cause.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class BlockIgniteEvent extends BlockEvent {

	private final Entity ignitingEntity;

	public BlockIgniteEvent(Block theBlock, Entity ignitingEntity) {
		super(theBlock);
		this.ignitingEntity = ignitingEntity;
	}

	// The igniting entity when it is a player, else null.
	public Player getPlayer() {
		return ignitingEntity instanceof Player ? (Player) ignitingEntity : null;
	}
}
