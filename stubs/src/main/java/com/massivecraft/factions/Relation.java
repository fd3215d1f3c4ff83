// Stand-in for the Factions plugin's relation between two factions (stubs/, see README).
package com.massivecraft.factions;

public enum Relation {
	ENEMY, NEUTRAL;

	public boolean isEnemy() {
		return this == ENEMY;
	}
}
