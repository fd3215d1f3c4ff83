// Stand-in for a Minecraft server and Bukkit's org.bukkit.Server (stubs/, see README): loads the plugins from
// their plugin.yml, runs commands, and prints what a person in the game would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.massivecraft.factions.FPlayers;

public class Server {
	/** Every line printed, in order. */
	public final List<String> output = new CopyOnWriteArrayList<>();
	/** The kits of the outside kits plugin that answers "kit KIT PLAYER". */
	public final Map<String, ItemStack[]> kits = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final World world = new World("world");
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}
	};

	public Server() {
		Bukkit.server = this;
		FPlayers.i = new FPlayers();
	}

	/** Prints a line without its colour codes. */
	public void print(String line) {
		line = line.replaceAll("\u00a7.", "");
		System.out.println(line);
		output.add(line);
	}

	/** Loads every plugin.yml on the classpath and in plugins/*.jar, then enables the plugins. */
	public void loadPlugins() throws IOException, ReflectiveOperationException {
		ClassLoader parent = getClass().getClassLoader();
		for (URL url : Collections.list(parent.getResources("plugin.yml"))) {
			load(url, parent);
		}
		File folder = new File("plugins");
		folder.mkdirs();
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, parent);
			load(loader.findResource("plugin.yml"), loader);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(true);
			print("[server] enabled " + plugin.getClass().getSimpleName());
		}
	}

	/** Reads the plugin.yml's main: class and the names under commands:, and creates the plugin. */
	private void load(URL pluginYml, ClassLoader loader) throws IOException, ReflectiveOperationException {
		if (pluginYml == null) {
			return;
		}
		String main = null;
		List<String> names = new ArrayList<>();
		boolean inCommands = false;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(pluginYml.openStream()))) {
			for (String line; (line = reader.readLine()) != null;) {
				String key = line.trim().split(":")[0];
				if (!line.startsWith(" ")) {
					inCommands = key.equals("commands");
					main = key.equals("main") ? line.substring(line.indexOf(':') + 1).trim() : main;
				} else if (inCommands && !line.startsWith("   ")) {
					names.add(key.toLowerCase());
				}
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		for (String name : names) {
			commands.put(name, plugin);
		}
	}

	/** Disables every enabled plugin. */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			if (plugin.isEnabled()) {
				plugin.setEnabled(false);
				print("[server] disabled " + plugin.getClass().getSimpleName());
			}
		}
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/** The online player of that name, whatever its case, else one whose name starts with it, or null. */
	public Player getPlayer(String name) {
		if (getPlayerExact(name) != null) {
			return getPlayerExact(name);
		}
		for (String online : players.keySet()) {
			if (online.startsWith(name.toLowerCase())) {
				return players.get(online);
			}
		}
		return null;
	}

	/** The online player of that name, whatever its case, or null. */
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public void join(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** Runs a command line without its "/": a plugin's command, or the outside kits plugin's "kit KIT PLAYER". */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (commands.containsKey(label)) {
			return commands.get(label).onCommand(sender, new Command(label), label, args);
		}
		if (label.equals("kit") && args.length == 2 && getPlayer(args[1]) != null) {
			getPlayer(args[1]).getInventory().addItem(kits.getOrDefault(args[0], new ItemStack[0]));
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
