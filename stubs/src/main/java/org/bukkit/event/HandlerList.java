// Stand-in for Bukkit's org.bukkit.event.HandlerList (stubs/, see README).
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		Bukkit.getPluginManager().unregisterAll(listener);
	}
}
