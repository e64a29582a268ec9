// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.AnimalTamer: only a type of the forwarded EntityTameEvent.
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {

	String getName();

	UUID getUniqueId();
}
