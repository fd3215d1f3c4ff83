// Stand-in for Bukkit's org.bukkit.Bukkit (stubs/, see README): hands on to the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	/**
	 * Ignores the owner and accepts any size, unlike Bukkit, which throws when a chest's size is
	 * not a multiple of 9.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
