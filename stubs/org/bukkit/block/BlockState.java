// Stand-in for the Bukkit 1.12 API's org.bukkit.block.BlockState: a snapshot of a block.
package org.bukkit.block;

public interface BlockState {
}
