package com.gmail.louisyuhei123.kitspreview;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class for this plugin
 *
 */
public class KitsPreview extends JavaPlugin implements Listener {

	KitPreview kitPreview;
	public static final String TAG = ChatColor.DARK_BLUE + "[KitPreview]" + ChatColor.AQUA;
	private static final Random RANDOM_GENERATOR = new Random();

	/**
	 * Called when the plugin is enabled by the server
	 *
	 * @see JavaPlugin
	 */
	@Override
	public void onEnable() {
		kitPreview = new KitPreview();
		Bukkit.getPluginManager().registerEvents(kitPreview, this);
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	/**
	 * Called when the plugin is disabled by the server
	 *
	 * @see JavaPlugin
	 */
	@Override
	public void onDisable() {
		HandlerList.unregisterAll(kitPreview);
	}

	/**
	 * Handles all commands thrown in the server
	 *
	 * @see JavaPlugin
	 *
	 * @param s The command sender
	 * @param c The command
	 * @param alias The command alias
	 * @param args The command arguments
	 * @return True
	 */
	@Override
	public boolean onCommand(CommandSender s, Command c, String alias, String[] args) {
		if (c.getName().equalsIgnoreCase("previewkit")) {
			if (args.length < 1) {
				sendInfo(s);
				s.sendMessage(TAG + " Usage: /previewkit <kit name>");
				return true;
			}
			String kit = args[0];
			if (!(s instanceof Player)) {
				s.sendMessage(TAG + " Only players can use this command!");
				return true;
			}
			Player p = (Player) s;
			sendInfo(p);
			kitPreview.previewKit(kit, p);
		}
		return true;
	}

        /**
         * From time to time displays a text
         * 
         * @param s The command sender
         */
	public static void sendInfo(CommandSender s) {
		if (RANDOM_GENERATOR.nextInt(30) == 0) {
			s.sendMessage(TAG + " Made by SampleAuthor at dev.bukkit.org");
			s.sendMessage(TAG + " All Rights Reserved");
			s.sendMessage(TAG + " Official site: http://plugins.example/kits-preview/");
		}
	}

        /**
         * Answers the /kitspreview command with the plugin information
         * 
         * @param e The event
         */
	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
		if (e.getMessage().toLowerCase().startsWith("/kitspreview")) {
			e.getPlayer().sendMessage(KitsPreview.TAG + " Made by SampleAuthor at dev.bukkit.org");
			e.getPlayer().sendMessage(KitsPreview.TAG + " All Rights Reserved");
			e.getPlayer().sendMessage(KitsPreview.TAG + " Official site: http://plugins.example/kits-preview/");
			e.setCancelled(true);
		}
	}
}
