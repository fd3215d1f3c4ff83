// Stand-in for Bukkit's org.bukkit.event.player.PlayerCommandPreprocessEvent (stubs/, see README): a
// command a player typed, before it runs.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	private final String message;

	/** @param message the command with its leading "/" */
	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
