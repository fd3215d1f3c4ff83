// Stand-in for the Factions plugin's com.massivecraft.factions.FPlayer (stubs/, see README): a player's
// faction, the wilderness until the player joins one.
package com.massivecraft.factions;

import org.bukkit.entity.Player;

public class FPlayer {
	private final Player player;
	private Faction faction = FPlayers.i.wilderness;

	FPlayer(Player player) {
		this.player = player;
	}

	public Faction getFaction() {
		return faction;
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
	}

	/** True when the player's faction holds the chunk the player stands in. */
	public boolean isInOwnTerritory() {
		return FPlayers.i.getFactionAt(player.getLocation()) == faction;
	}
}
