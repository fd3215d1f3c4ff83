// Stand-in for the Factions plugin's com.massivecraft.factions.FPlayers (stubs/, see README): its players,
// factions and claimed chunks.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FPlayers {
	public static FPlayers i = new FPlayers();
	final Faction wilderness = new Faction();
	private final Map<Player, FPlayer> players = new HashMap<>();
	private final Map<String, Faction> factions = new HashMap<>();
	private final Map<String, Faction> claims = new HashMap<>();

	public FPlayer get(Player player) {
		return players.computeIfAbsent(player, FPlayer::new);
	}

	/** The faction of that name, founded if there is none. */
	public Faction getFaction(String name) {
		return factions.computeIfAbsent(name, key -> new Faction());
	}

	/** The player's faction claims the chunk (16 by 16 columns) the player stands in. */
	public void claim(Player player) {
		claims.put(chunk(player.getLocation()), get(player).getFaction());
	}

	Faction getFactionAt(Location location) {
		return claims.get(chunk(location));
	}

	private static String chunk(Location location) {
		return location.getWorld().getName() + " " + (location.getBlockX() >> 4) + " " + (location.getBlockZ() >> 4);
	}
}
