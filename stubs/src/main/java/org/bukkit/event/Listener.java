// Stand-in for Bukkit's org.bukkit.event.Listener (stubs/, see README).
package org.bukkit.event;

public interface Listener {
}
