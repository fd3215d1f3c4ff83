/*
 * Resets the plugin's folder with seeded vote counts, rewards and a script before each test, then
 * sends votes and commands through a console and checks the saved files, logs, inventories and
 * printed lines. Counts are kept per lower-cased name and are found in vote_counts.txt after a
 * stop or /vcreload. A reward fires when an online voter's count reaches its number, as diamonds,
 * a kit command or a script of commands. Each test ends with a stop that disables the plugin.
 */
package com.gmail.louisyuhei123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** Vote counts, rewards, logs and commands, through VotifierCount as the stand-in server loads it, with its files in target/run/plugins. */
public class VotifierCountTest {
	private static final Path FOLDER = Path.of("plugins/VotifierCount");
	private static final String TAG = "[VotifierCount]";
	/**
	 * The three lines /vcversion sends, which also appear among the /votes answers below.
	 */
	private static final List<String> VERSION = List.of("[alice] [VotifierCount 1.0.0]",
			"[alice] Made for server.example", "[alice] Plugin by PluginAuthor @ dev.bukkit.org");
	private Console console;

	@Before
	public void start() throws Exception {
		// Deletes the deepest paths first, so each directory is already empty when File.delete
		// reaches it, since a non-empty directory would not be deleted.
		if (Files.exists(FOLDER)) {
			try (Stream<Path> files = Files.walk(FOLDER)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Files.createDirectories(FOLDER.resolve("scripts"));
		// Nine voters, carol at 120 down to leo at 1, plus a blank line; alice has no count to
		// begin with.
		Files.writeString(FOLDER.resolve("vote_counts.txt"),
				"carol:120\ndave:7\n\nfrank:50\ngina:40\nhank:30\nivy:20\njack:10\nkate:5\nleo:1\n");
		// Read back in the tests as 70 diamonds at 3, the starter kit command at 4, the commands
		// of scripts/gift.txt at 5, and a script file that does not exist at 6.
		Files.writeString(FOLDER.resolve("rewards.txt"),
				"3:70\n\n4:kit starter <player>\n5:file|gift.txt\n6:file|missing.txt\n");
		Files.writeString(FOLDER.resolve("scripts/gift.txt"), "kit starter <player>\nvotes <player>\n");
		console = new Console();
		// The starter kit that the server's kit command hands out: an iron sword and five bread.
		console.run("setkit starter IRON_SWORD 1 BREAD 5", "join alice");
	}

	@After
	public void stop() throws Exception {
		console.run("stop");
	}

	private List<String> lines(String file) throws Exception {
		return Files.readAllLines(FOLDER.resolve(file));
	}

	private List<String> output(int from) {
		return console.server.output.subList(from, console.server.output.size());
	}

	private String inventory(String name) {
		return console.server.getPlayer(name).getInventory().toString();
	}

	@Test
	public void votesAreCountedSavedAtDisableAndLogged() throws Exception {
		// alice and Alice count as one voter, giving alice:2, and the seeded counts survive the
		// save.
		console.run("vote alice", "vote Alice", "as alice /votes", "stop");
		assertTrue(lines("vote_counts.txt").containsAll(List.of("alice:2", "carol:120", "leo:1")));
		List<String> log = lines("logs/log.txt");
		String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}";
		assertEquals(2, log.stream().filter(line -> line.matches("\\[VC] " + time + " alice has voted for this server!")).count());
		assertTrue(log.stream().anyMatch(line -> line.matches("\\[VC] " + time + "alice issued VC command :")));
		assertEquals(log, lines("logs/both.txt"));
	}

	@Test
	public void rewardsAreGivenToOnlineVotersAtTheirCount() throws Exception {
		// The votes for ali are counted under that name, not alice's, so alice reaches 3 only on
		// her own third vote and gets 70 diamonds once: a stack of 64 and 6.
		console.run("vote ali", "vote ali", "vote ali", "vote alice", "vote alice", "vote alice");
		assertEquals("0:DIAMOND x64, 1:DIAMOND x6", inventory("alice"));
		console.run("vote alice");
		assertEquals("0:DIAMOND x64, 1:DIAMOND x6, 2:IRON_SWORD x1, 3:BREAD x5", inventory("alice"));
		int from = console.server.output.size();
		// The fifth vote runs gift.txt: its kit line gives a second sword and bread, and its votes
		// line answers the console with alice's count.
		console.run("vote alice");
		assertEquals("0:DIAMOND x64, 1:DIAMOND x6, 2:IRON_SWORD x1, 3:BREAD x5, 4:IRON_SWORD x1, 5:BREAD x5",
				inventory("alice"));
		assertEquals("[console] " + TAG + " Player alice has voted for this server for 5 times!", output(from).get(0));
		from = console.server.output.size();
		// At 6 the script file is missing, so nothing is printed and the log carries the warning
		// with the file's path.
		console.run("vote alice");
		assertEquals(List.of(), output(from));
		assertTrue(lines("logs/log.txt").stream().anyMatch(line -> line
				.endsWith("YOU FORGOT TO CREATE THE SCRIPT FILE \"plugins/VotifierCount/scripts/missing.txt\"")));
	}

	@Test
	public void votesShowsOwnOrNamedCount() throws Exception {
		int from = console.server.output.size();
		// Carol is found as carol; the three version lines follow that answer, ahead of the one
		// for zed, who has no count.
		console.run("as alice /votes", "vote alice", "as alice /votes", "as alice /votes Carol", "as alice /votes zed");
		assertEquals(List.of("[alice] " + TAG + "You have not voted for this server!",
				"[alice] " + TAG + "You have voted for this server for 1 times!",
				"[alice] " + TAG + " Player carol has voted for this server for 120 times!", VERSION.get(0),
				VERSION.get(1), VERSION.get(2), "[alice] " + TAG + " Player zed has not voted for this server!"),
				output(from));
	}

	@Test
	public void vcversionShowsVersionAndCredits() throws Exception {
		int from = console.server.output.size();
		console.run("as alice /vcversion");
		assertEquals(VERSION, output(from));
	}

	@Test
	public void vcreloadSavesAndTakesNewRewards() throws Exception {
		console.run("vote bob");
		// rewards.txt ends in a newline, so the appended reward sits on its own line; it takes
		// effect through /vcreload.
		Files.writeString(FOLDER.resolve("rewards.txt"), "1:kit starter <player>\n", StandardOpenOption.APPEND);
		console.run("vcreload");
		assertTrue(lines("vote_counts.txt").contains("bob:1"));
		assertTrue(console.server.output.containsAll(List.of("[alice] [VotifierCount] Reload Complete",
				"[console] [VotifierCount] Reload Complete")));
		// Alice has no votes before this, so this vote brings her to 1 and the new reward gives
		// the kit.
		console.run("vote alice");
		assertEquals("0:IRON_SWORD x1, 1:BREAD x5", inventory("alice"));
	}

	@Test
	public void wearPutsTheHandOnTheHeadForTopVotersAndOps() throws Exception {
		// Carol's 120 votes let her wear: the iron helmet is refused and then taken out of slot 0,
		// the pumpkin goes on her head, and the dirt replaces it, sending the pumpkin back to slot
		// 0. Alice has no votes but is op; dave's 7 votes are under 100.
		console.run("join carol", "give carol IRON_HELMET", "as carol /wear", "invclick carol 0", "give carol PUMPKIN",
				"as carol /wear", "give carol DIRT", "as carol /wear", "op alice", "give alice DIRT", "as alice /wear",
				"give alice STONE", "as alice /wear", "join dave", "give dave DIRT", "as dave /wear");
		Player carol = console.server.getPlayer("carol"), alice = console.server.getPlayer("alice");
		assertEquals("DIRT x1", carol.getInventory().getHelmet().toString());
		assertEquals("0:PUMPKIN x1", inventory("carol"));
		assertEquals("STONE x1", alice.getInventory().getHelmet().toString());
		assertEquals("0:DIRT x1", inventory("alice"));
		assertNull(console.server.getPlayer("dave").getInventory().getHelmet());
		assertTrue(console.server.output.containsAll(List.of("[carol] [VotifierCount] /wear can't be applied on armour",
				"[dave] [VotifierCount] YOU MUST VOTE FOR THE SERVER AT LEAST 100 TIMES TO USE THIS COMMAND!")));
	}

	@Test
	public void topvotesListsTheRankingEightAPage() throws Exception {
		// Ranked, the seeded voters run carol 120, frank 50, gina 40, hank 30, ivy 20, jack 10,
		// dave 7, kate 5, leo 1, so page 0 ends with kate at #8 and page 1 holds only leo.
		console.run("wait 0.5");
		int from = console.server.output.size();
		console.run("as alice /topvotes", "as alice /topvotes 1");
		List<String> shown = output(from);
		assertEquals("[alice] #1.      IGN: carol  Votes: 120", shown.get(2));
		assertEquals("[alice] #8.      IGN: kate  Votes: 5", shown.get(9));
		assertEquals("[alice] Do /topvotes 1 to see the next page", shown.get(10));
		assertEquals("[alice] Showing top votes, page 1", shown.get(13));
		assertEquals("[alice] #9.      IGN: leo  Votes: 1", shown.get(14));
		assertEquals(17, shown.size());
	}
}
