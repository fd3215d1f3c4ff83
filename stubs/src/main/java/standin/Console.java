// The stand-in server's console (stubs/, see README): its main class, taking one line at a time from
// standard input, as the README lists the verbs.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import com.massivecraft.factions.FPlayers;
import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

/**
 * Reads console lines from standard input and acts each one out on a single server. A known verb
 * either changes state directly or builds an event and passes it to the plugins' handlers,
 * carrying out the default effect only when no handler cancelled it. Any other line runs as a
 * console command. Unlike a real Minecraft server, whose console only runs commands, this one also
 * plays out players' joins, clicks, sign edits, hits and votes.
 */
public class Console {
	private static final List<String> PLAYER_VERBS = List.of("op", "tp", "give", "status", "as", "sign", "click",
			"invclick", "hit", "faction", "claim");
	public final Server server = new Server();
	private final World world = server.getWorld("world");

	/** Starts a server with the plugins it finds, as the README says. */
	public Console() throws IOException, ReflectiveOperationException {
		server.loadPlugins();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				console.run(line);
			} catch (RuntimeException | InterruptedException e) {
				console.server.print("[server] error: " + e);
				e.printStackTrace();
			}
		}
		console.server.stop();
		System.exit(0);
	}

	/** Carries out console lines, one after another. */
	public void run(String... lines) throws InterruptedException {
		for (String line : lines) {
			// Queued tasks run only here, before each line, and during wait, unlike Bukkit, whose
			// main thread runs them every tick whether or not a console line arrives.
			server.getScheduler().runTasksUntil(System.currentTimeMillis());
			runLine(line);
		}
	}

	private void runLine(String line) throws InterruptedException {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? server.getPlayerExact(words[1]) : null;
		if (player == null && PLAYER_VERBS.contains(words[0])) {
			server.print("[server] no player " + (words.length > 1 ? words[1] : "") + " is online");
			return;
		}
		switch (words[0]) {
		case "":
			break;
		case "join":
			player = new Player(words[1], new Location(world, 0, 64, 0, -90, 0));
			server.join(player);
			server.print("[server] " + player.getName() + " joined");
			call(new PlayerJoinEvent(player));
			break;
		case "op":
			player.setOp(true);
			break;
		case "tp":
			Location at = player.getLocation();
			player.teleport(new Location(world, number(words[2]), number(words[3]), number(words[4]),
					words.length > 6 ? (float) number(words[5]) : at.getYaw(),
					words.length > 6 ? (float) number(words[6]) : at.getPitch()));
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()),
					words.length > 3 ? Integer.parseInt(words[3]) : 1));
			break;
		case "setblock":
			block(words).setType(Material.valueOf(words[4].toUpperCase()));
			break;
		case "block":
			Block block = block(words);
			String text = "[block] " + block.getType();
			if (block.getState() instanceof Sign sign) {
				for (int index = 0; index < 4; index++) {
					text += " | " + sign.getLine(index);
				}
			}
			server.print(text);
			break;
		case "status":
			server.print("[status] " + player.getName() + ": health " + player.getHealth() + ", fire ticks "
					+ player.getFireTicks() + ", at " + player.getLocation() + ", helmet "
					+ player.getInventory().getHelmet() + ", inventory [" + player.getInventory() + "], open "
					+ (player.getOpenInventory() == null ? "nothing"
							: "\"" + player.getOpenInventory().getTitle() + "\" [" + player.getOpenInventory() + "]"));
			break;
		case "as":
			String command = line.trim().split(" +", 3)[2];
			if (!call(new PlayerCommandPreprocessEvent(player, command))) {
				server.dispatchCommand(player, command.substring(1));
			}
			break;
		case "sign":
			String[] lines = Arrays.copyOf(line.trim().split(" +", 6)[5].split("\\|", -1), 4);
			for (int index = 0; index < 4; index++) {
				lines[index] = lines[index] == null ? "" : lines[index];
			}
			SignChangeEvent change = new SignChangeEvent(player, lines);
			if (!call(change)) {
				block = block(Arrays.copyOfRange(words, 1, 5));
				block.setType(Material.SIGN);
				Sign sign = (Sign) block.getState();
				for (int index = 0; index < 4; index++) {
					sign.setLine(index, change.getLine(index));
				}
			}
			break;
		case "click":
			call(new PlayerInteractEvent(player, words.length > 5 && words[5].equals("left") ? Action.LEFT_CLICK_BLOCK
					: Action.RIGHT_CLICK_BLOCK, block(Arrays.copyOfRange(words, 1, 5))));
			break;
		case "invclick":
			Inventory inventory = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			if (!call(new InventoryClickEvent(player, inventory))) {
				player.sendMessage("takes " + inventory.getItem(slot));
				inventory.setItem(slot, null);
			}
			break;
		case "hit":
			Player hurt = server.getPlayerExact(words[2]);
			double damage = number(words[3]);
			if (!call(new EntityDamageByEntityEvent(player, hurt))) {
				hurt.setHealth(Math.max(0, hurt.getHealth() - damage));
			}
			break;
		case "vote":
			call(new VotifierEvent(new Vote(words[1])));
			break;
		case "faction":
			FPlayers.i.get(player).setFaction(FPlayers.i.getFaction(words[2]));
			break;
		case "claim":
			FPlayers.i.claim(player);
			break;
		case "enemy":
			FPlayers.i.getFaction(words[1]).setEnemy(FPlayers.i.getFaction(words[2]));
			break;
		case "setkit":
			ItemStack[] kit = new ItemStack[(words.length - 2) / 2];
			for (int index = 0; index < kit.length; index++) {
				kit[index] = new ItemStack(Material.valueOf(words[2 + 2 * index].toUpperCase()),
						Integer.parseInt(words[3 + 2 * index]));
			}
			server.kits.put(words[1], kit);
			break;
		case "wait":
			server.getScheduler().runTasksUntil(System.currentTimeMillis() + (long) (number(words[1]) * 1000));
			break;
		case "stop":
			server.stop();
			break;
		default:
			server.dispatchCommand(server.getConsoleSender(), line.trim());
		}
	}

	/** Calls the event's handlers; true when one of them cancelled it. */
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/** The block at words[1], words[2], words[3]. */
	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static double number(String word) {
		return Double.parseDouble(word);
	}
}
