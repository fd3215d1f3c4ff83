/*
 * Checks the first kit-preview plugin through console scripts. An op's sign beginning [KP] is
 * rewritten into a preview sign for the kit on its second line. Clicking it or running /previewkit
 * opens the kit's contents in an inventory titled for the kit, leaving the player's own items in
 * place. It also checks the refusals, the cancelled clicks in the preview, the credits command and
 * the join message.
 */
package com.gmail.louisyuhei123.kitspreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** Kit preview signs and commands, through the first KitsPreview as the stand-in server loads it from its plugin.yml. */
public class KitsPreviewTest {
	/**
	 * The line printed when alice opens the preview: its title, then each slot with its stack.
	 */
	private static final String OPENS = "[alice] opens \"Preview kit: starter\": 0:IRON_SWORD x1, 1:BREAD x5";
	private Console console;

	@Before
	public void start() throws Exception {
		console = new Console();
		// Alice is op and holds three dirt, so any change to her own inventory would show; bob is
		// not op.
		console.run("setkit starter IRON_SWORD 1 BREAD 5", "join alice", "op alice", "give alice DIRT 3", "join bob");
	}

	private List<String> output(int from) {
		return console.server.output.subList(from, console.server.output.size());
	}

	/** What the console's block verb prints of that block. */
	private String block(String xyz) throws Exception {
		console.run("block " + xyz);
		return console.server.output.get(console.server.output.size() - 1);
	}

	private void assertOwnInventoryKept() {
		assertEquals("0:DIRT x3", console.server.getPlayer("alice").getInventory().toString());
	}

	@Test
	public void opWritesAPreviewSign() throws Exception {
		// The sign verb splits its text at | into the four lines; the plugin replaces the header
		// and fills the two empty lines.
		console.run("sign alice 2 64 0 [KP]|starter||");
		assertEquals("[block] SIGN | [KitPreview] | starter | Click sign | to Preview!", block("2 64 0"));
	}

	@Test
	public void nonOpSignIsRefusedAndOtherSignsAreLeftAlone() throws Exception {
		// Bob's sign is not kept, so its block is still AIR, while alice's Shop sign keeps its
		// lines, the two it lacks being empty.
		console.run("sign bob 2 64 0 [KP]|starter||", "sign alice 3 64 0 Shop|starter");
		assertTrue(console.server.output.contains("[bob] Only ops can use these signs!"));
		assertEquals("[block] AIR", block("2 64 0"));
		assertEquals("[block] SIGN | Shop | starter |  | ", block("3 64 0"));
	}

	@Test
	public void clickingThePreviewSignOpensTheKitAndKeepsTheInventory() throws Exception {
		console.run("sign alice 2 64 0 [KP]|starter||");
		int from = console.server.output.size();
		// This version opens the preview on a right click, the default, and on a left click alike.
		console.run("click alice 2 64 0", "click alice 2 64 0 left");
		assertEquals(List.of(OPENS, OPENS), output(from));
		assertOwnInventoryKept();
	}

	@Test
	public void previewkitOpensTheKitForPlayersOnly() throws Exception {
		int from = console.server.output.size();
		console.run("as alice /previewkit starter", "as alice /previewkit", "previewkit starter");
		assertEquals(List.of(OPENS, "[alice] [KitPreview] Usage: /previewkit <kit name>",
				"[console] [KitPreview] Only players can use this command!"), output(from));
		assertOwnInventoryKept();
	}

	@Test
	public void clicksInThePreviewAreCancelledButNotElsewhere() throws Exception {
		// A click in the preview takes nothing from it and prints nothing, while bob's click in
		// his own inventory takes the apple out.
		console.run("as alice /previewkit starter", "invclick alice 0");
		assertEquals("0:IRON_SWORD x1, 1:BREAD x5", console.server.getPlayer("alice").getOpenInventory().toString());
		assertEquals(OPENS, console.server.output.get(console.server.output.size() - 1));
		console.run("give bob APPLE", "invclick bob 0");
		assertEquals("", console.server.getPlayer("bob").getInventory().toString());
	}

	@Test
	public void kitspreviewShowsTheCredits() throws Exception {
		int from = console.server.output.size();
		console.run("as alice /kitspreview");
		assertEquals(List.of("[alice] [KitPreview] Made by ExampleAuthor at dev.bukkit.org",
				"[alice] [KitPreview] All Rights Reserved", "[alice] [KitPreview] Official site: http://plugins.example/"),
				output(from));
	}

	@Test
	public void joiningPlayersAreToldOfThePlugin() {
		// Bob joined in start, so the message is already among the printed lines.
		assertTrue(console.server.output
				.contains("[bob] [KitPreview] This server is running KitsPreview by ExampleAuthor"));
	}
}
