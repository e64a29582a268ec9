// Stand-in for the Bukkit 1.12 API's org.bukkit.event.Listener: a marker for classes with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
