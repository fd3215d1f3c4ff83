// Stand-in for Bukkit's org.bukkit.command.CommandSender (stubs/, see README): a player or the console.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}
