/*
 * Plugin entry point: on enable it registers a KitPreview instance and itself as event listeners,
 * then hands the previewkit command to KitPreview.previewKit for the sending player. It also
 * answers chat commands starting with /kitspreview with credit lines and greets each joining
 * player.
 */
package com.gmail.louisyuhei123.kitspreview;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class KitsPreview extends JavaPlugin implements Listener {

    /**
     * Created in onEnable and shared with onCommand; null until the plugin is enabled.
     */
    KitPreview kitPreview;
    /**
     * Ends in AQUA, so any text after it is shown in aqua.
     */
    public static final String TAG = ChatColor.DARK_BLUE + "[KitPreview]" + ChatColor.AQUA;
    private static final Random RANDOM_GENERATOR = new Random();

    @Override
    public void onEnable() {
        kitPreview = new KitPreview();
        Bukkit.getPluginManager().registerEvents(kitPreview, this);
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        HandlerList.unregisterAll(kitPreview);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("previewkit")) {

            // Only args[0] is used, so a kit name cannot contain spaces.
            if (args.length < 1) {
                sender.sendMessage(TAG + " Usage: /previewkit <kit name>");
                return true;
            }

            String kit = args[0];

            // Only players can preview, because it swaps the sender's own inventory.
            if (!(sender instanceof Player)) {
                sender.sendMessage(TAG + " Only players can use this command!");
                return true;
            }

            Player player = (Player) sender;

            kitPreview.previewKit(kit, player);
        }
        // Returns true for every command, so Bukkit never shows its own usage text.
        return true;
    }

    @EventHandler
    public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
        // Matched on the lowercased message, so "/KitsPreview" also matches; cancelling keeps it
        // from running as a normal command.
        if (e.getMessage().toLowerCase().startsWith("/kitspreview")) {
            e.getPlayer().sendMessage(TAG + " Made by ExampleAuthor at dev.bukkit.org");
            e.getPlayer().sendMessage(TAG + " All Rights Reserved");
            e.getPlayer().sendMessage(TAG + " Official site: http://plugins.example/");
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent e) {
        e.getPlayer().sendMessage(TAG + " This server is running KitsPreview by ExampleAuthor");
    }
}
