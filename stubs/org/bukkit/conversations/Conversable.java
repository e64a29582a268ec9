// Stand-in for the Bukkit 1.12 API's org.bukkit.conversations.Conversable: something a raw message can be sent to.
package org.bukkit.conversations;

public interface Conversable {
}
