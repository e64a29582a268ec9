// Stand-in for the Bukkit 1.12 API's org.bukkit.event.block.BlockPlaceEvent: a player places a block. Bukkit's constructor also takes the
// replaced state, the block placed against, the item in hand and whether the player may build.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {

	private final Player player;

	public BlockPlaceEvent(Block placedBlock, Player player) {
		super(placedBlock);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
