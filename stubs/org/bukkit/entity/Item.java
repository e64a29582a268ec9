// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.Item: a dropped item stack.
package org.bukkit.entity;

public interface Item extends Entity {
}
