// Stand-in for Bukkit's org.bukkit.ChatColor (stubs/, see README): the colours the plugins use.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'),
	WHITE('f'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The section sign and the colour's code character, as a chat message carries it. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
