/*
 * Checks the second kit-preview plugin the same way, with a preview sign already written by op
 * alice at 2 64 0 in setup. This version shows Right Click on the sign with a white kit name and
 * opens only on a right click. It also sends alice occasional credit lines that the output helper
 * drops.
 */
package com.gmail.louisyuhei123.kitspreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** Kit preview signs and commands, through the second KitsPreview as the stand-in server loads it from its plugin.yml. */
public class KitsPreviewTest {
	private static final String OPENS = "[alice] opens \"Preview kit: starter\": 0:IRON_SWORD x1, 1:BREAD x5";
	private Console console;

	@Before
	public void start() throws Exception {
		console = new Console();
		console.run("setkit starter IRON_SWORD 1 BREAD 5", "join alice", "op alice", "give alice DIRT 3", "join bob",
				"sign alice 2 64 0 [KP]|starter||");
	}

	/** The lines printed since that many lines, leaving out sendInfo's 1-in-30 credit lines. */
	private List<String> output(int from) {
		return console.server.output.subList(from, console.server.output.size()).stream()
				.filter(line -> !line.startsWith("[alice] [KitPreview] ")).toList();
	}

	/** What the console's block verb prints of the block at x 64 0. */
	private String block(int x) throws Exception {
		console.run("block " + x + " 64 0");
		return console.server.output.get(console.server.output.size() - 1);
	}

	@Test
	public void opWritesAPreviewSignAndOthersAreRefused() throws Exception {
		console.run("sign bob 3 64 0 [KP]|starter||");
		assertTrue(console.server.output.contains("[bob] Only ops can use these signs!"));
		assertEquals("[block] AIR", block(3));
		// Lines are printed without colour codes, so the white code on the kit name shows only
		// when the sign's line is read directly.
		assertEquals("[block] SIGN | [KitPreview] | starter | Right Click | To Preview!", block(2));
		Sign sign = (Sign) console.server.getWorld("world").getBlockAt(2, 64, 0).getState();
		assertEquals(ChatColor.WHITE + "starter", sign.getLine(1));
	}

	@Test
	public void rightClickingThePreviewSignOpensTheKitAndKeepsTheInventory() throws Exception {
		int from = console.server.output.size();
		// The left click opens nothing, so only the right click's line is left.
		console.run("click alice 2 64 0 left", "click alice 2 64 0");
		assertEquals(List.of(OPENS), output(from));
		assertEquals("0:DIRT x3", console.server.getPlayer("alice").getInventory().toString());
	}

	@Test
	public void previewkitOpensTheKitForPlayersOnly() throws Exception {
		int from = console.server.output.size();
		console.run("as alice /previewkit starter", "as alice /previewkit", "previewkit starter");
		assertEquals(List.of(OPENS, "[console] [KitPreview] Only players can use this command!"), output(from));
		// The filter also drops alice's usage line, which shares the credit prefix, so it is read
		// as the second-last line, just before the console's refusal.
		assertEquals("[alice] [KitPreview] Usage: /previewkit <kit name>",
				console.server.output.get(console.server.output.size() - 2));
	}

	@Test
	public void clicksInThePreviewAreCancelled() throws Exception {
		// Clicking slot 1 of the open preview leaves both stacks in it.
		console.run("click alice 2 64 0", "invclick alice 1");
		assertEquals("0:IRON_SWORD x1, 1:BREAD x5", console.server.getPlayer("alice").getOpenInventory().toString());
	}

	@Test
	public void kitspreviewShowsTheCredits() throws Exception {
		int from = console.server.output.size();
		console.run("as alice /kitspreview");
		// Read unfiltered, since the filter would remove every credit line.
		assertEquals(List.of("[alice] [KitPreview] Made by SampleAuthor at dev.bukkit.org",
				"[alice] [KitPreview] All Rights Reserved",
				"[alice] [KitPreview] Official site: http://plugins.example/kits-preview/"),
				console.server.output.subList(from, console.server.output.size()));
	}
}
