// Stand-in for the Bukkit 1.12 API's org.bukkit.event.block.EntityBlockFormEvent: only forwarded by the plug-in to its quests. (Bukkit puts it under BlockFormEvent)
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class EntityBlockFormEvent extends BlockEvent {

	public EntityBlockFormEvent(Block block) {
		super(block);
	}
}
