// Stand-in for the Bukkit 1.12 API's org.bukkit.entity.AbstractHorse: only a type of the forwarded HorseJumpEvent.
package org.bukkit.entity;

public interface AbstractHorse extends LivingEntity, Vehicle {
}
