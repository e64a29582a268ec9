// Stand-in for the Bukkit 1.12 API's org.bukkit.block.Sign: the four lines of a sign.
package org.bukkit.block;

/**
 * Has no getLine or setLine here, unlike Bukkit's Sign.
 */
public interface Sign extends BlockState {
}
