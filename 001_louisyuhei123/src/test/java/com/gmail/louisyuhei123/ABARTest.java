/*
 * Replays console scripts against the anti-base-killing plugin, with enemies alice (red) and bob
 * (blue) and red claiming the chunk alice stands in. One test checks that bob's hit there is
 * cancelled and punished with a warning, lightning, a broadcast, lost health and fire; the other
 * checks the hits it lets through.
 */
package com.gmail.louisyuhei123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** The base-killing punishment, through ABAR as the stand-in server loads it from its plugin.yml. */
public class ABARTest {
	private Console console;

	@Before
	public void start() throws Exception {
		console = new Console();
		console.run("join alice", "join bob", "faction alice red", "faction bob blue", "enemy red blue", "claim alice");
	}

	private double health(String name) {
		return console.server.getPlayer(name).getHealth();
	}

	@Test
	public void enemyHittingInTheHurtPlayersBaseIsStoppedAndPunished() throws Exception {
		int from = console.server.output.size();
		console.run("hit bob alice 5");
		String broadcast = "[Anti_Basekilling]bob has been struck by lighting because of basekilling!";
		assertEquals(List.of("[bob] [Anti_Basekilling] Base Killing is not allowed!",
				"[lightning] strikes at world 0.0 64.0 0.0", "[alice] " + broadcast, "[bob] " + broadcast,
				"[console] " + broadcast), console.server.output.subList(from, console.server.output.size()));
		// The cancelled hit leaves alice at 20, while each punishment takes 10 health from bob.
		assertEquals(20, health("alice"), 0);
		assertEquals(10, health("bob"), 0);
		assertEquals(10000, console.server.getPlayer("bob").getFireTicks());
		console.run("hit bob alice 5");
		assertEquals(0, health("bob"), 0);
	}

	@Test
	public void hitsOutsideTheBaseBetweenNonEnemiesOrByNonPlayersGoThrough() throws Exception {
		// Each of the three hits lands for 5: at x 16 alice is in chunk 1, not the claimed chunk
		// 0; then bob is red like alice; then carol has no faction, so alice ends at 20 - 15 = 5.
		console.run("tp alice 16 64 0", "hit bob alice 5", "tp alice 0 64 0", "faction bob red", "hit bob alice 5",
				"join carol", "hit carol alice 5");
		assertEquals(5, health("alice"), 0);
		assertEquals(20, health("bob"), 0);
		assertEquals(20, health("carol"), 0);
		Player alice = console.server.getPlayer("alice");
		EntityDamageByEntityEvent arrow = new EntityDamageByEntityEvent(new Entity(), alice);
		console.server.getPluginManager().callEvent(arrow);
		assertFalse(arrow.isCancelled());
	}
}
