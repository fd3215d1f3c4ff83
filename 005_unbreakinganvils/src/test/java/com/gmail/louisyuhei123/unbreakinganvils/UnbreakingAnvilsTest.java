/*
 * Checks that /ubaset from alice marks the stone block at 3 65 0 as the kept anvil and writes its
 * x, y, z and world to a data file. After the spot is cleared it becomes an anvil again, and a
 * fresh start reads the spot back from that file.
 */
package com.gmail.louisyuhei123.unbreakinganvils;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** The kept anvil, through UnbreakingAnvils as the stand-in server loads it, with its data in target/run/plugins. */
public class UnbreakingAnvilsTest {
	private static final Path DATA = Path.of("plugins/UnbreakingAnvils/data");
	private Console console;

	@Before
	public void start() throws Exception {
		// Removes a spot saved by an earlier run, so each test starts with none.
		Files.deleteIfExists(DATA);
		console = new Console();
		console.run("join alice", "setblock 3 65 0 STONE");
	}

	private Material spot() {
		return console.server.getWorld("world").getBlockAt(3, 65, 0).getType();
	}

	@Test
	public void ubasetMarksTheLookedAtBlockAndSavesIt() throws Exception {
		int from = console.server.output.size();
		// The second ubaset comes from the console, which is refused.
		console.run("as alice /ubaset", "ubaset");
		assertEquals(List.of("[alice] [UnbreakingAnvils] Unbreaking anvil set!",
				"[alice] [UnbreakingAnvils] The old location of the unbreaking anvil is cleared",
				"[alice] [UnbreakingAnvils] Plugin made by ExampleAuthor @ dev.bukkit.org",
				"[console] [UnbreakingAnvils] Sender must be a player!"),
				console.server.output.subList(from, console.server.output.size()));
		assertEquals(List.of("3", "65", "0", "world"), Files.readAllLines(DATA));
	}

	@Test
	public void theSpotIsSetBackToAnAnvil() throws Exception {
		// The spot is cleared to AIR, and by the end of wait 11 it is an anvil again.
		console.run("as alice /ubaset", "setblock 3 65 0 AIR", "wait 11");
		assertEquals(Material.ANVIL, spot());
	}

	@Test
	public void theSpotIsReadBackAfterARestart() throws Exception {
		console.run("as alice /ubaset", "stop");
		// A new console with only the data file left must find the spot again.
		console = new Console();
		console.run("wait 11");
		assertEquals(Material.ANVIL, spot());
	}
}
