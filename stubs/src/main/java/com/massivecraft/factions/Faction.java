// Stand-in for the Factions plugin's com.massivecraft.factions.Faction (stubs/, see README).
package com.massivecraft.factions;

import java.util.HashSet;
import java.util.Set;

public class Faction {
	private final Set<Faction> enemies = new HashSet<>();

	public Relation getRelationTo(Faction other) {
		return enemies.contains(other) ? Relation.ENEMY : Relation.NEUTRAL;
	}

	/** The two factions become enemies; a faction is not its own enemy. */
	public void setEnemy(Faction other) {
		if (other != this) {
			enemies.add(other);
			other.enemies.add(this);
		}
	}
}
