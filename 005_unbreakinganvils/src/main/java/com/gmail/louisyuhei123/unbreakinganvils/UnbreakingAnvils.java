/*
 * Keeps an anvil at one saved block location. A background thread wakes every ten seconds while
 * the plugin is enabled and schedules a task that turns the block there back into an anvil if it
 * is anything else. The location is read from a four-line data file when the plugin is enabled,
 * and the /ubaset command replaces it with the block the player is looking at, then writes it back
 * to that file. The anvilInfinite field is shared by the loader, the command, the save and the
 * restore task.
 */
package com.gmail.louisyuhei123.unbreakinganvils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UnbreakingAnvils extends JavaPlugin {
	public static final String TAG = ChatColor.GOLD + "[" + ChatColor.RED + "UnbreakingAnvils" + ChatColor.GOLD + "]";
	Location anvilInfinite;
	@Override
	public void onEnable(){
		// Periodically puts the anvil back at the saved location if it is gone
		new Thread(){public void run(){
			// The delay is in milliseconds, so 10000 gives one check every ten seconds.
			int time = 10000;
			// The loop, and with it the thread, ends once the plugin is disabled.
			while(isEnabled()){
				try {
					sleep(time);
				} catch (InterruptedException e) {}
				// Stays null until a location is read at startup or set by /ubaset.
				// The block is read and set on the server's main thread.
				if(anvilInfinite != null) Bukkit.getScheduler().runTask(UnbreakingAnvils.this, new Runnable(){public void run(){
					Block b = anvilInfinite.getWorld().getBlockAt(anvilInfinite);
					if(b.getType() != Material.ANVIL){
						b.setType(Material.ANVIL);
					}
				}});
			}
		}}.start();
		File dataFile = new File("plugins/UnbreakingAnvils/data");
		if(dataFile.exists()){
			try(BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile)))){
				// The file holds X, Y and Z on separate lines, then the world name, in the order
				// save() writes them.
				int anvilX = Integer.parseInt(br.readLine());
				int anvilY = Integer.parseInt(br.readLine());
				int anvilZ = Integer.parseInt(br.readLine());
				World world = Bukkit.getWorld(br.readLine());
				anvilInfinite = new Location(world, anvilX, anvilY, anvilZ);
			} catch (IOException e) {}
		}
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(TAG + ChatColor.GREEN + " Sender must be a player!");
			return true;
		}
		if(!command.getName().equalsIgnoreCase("ubaset")){
			return true;
		}
		Player player = (Player) sender;
		// Only block id 0 counts as see-through, so the sight line stops at the first block with
		// any other id, at most 6 blocks away.
		HashSet<Byte> transparent = new HashSet<>();
		transparent.add((byte) 0);
		Block target = player.getTargetBlock(transparent, 6);
		this.anvilInfinite = target.getLocation();
		save();
		sender.sendMessage(TAG + ChatColor.GREEN + " Unbreaking anvil set!");
		sender.sendMessage(TAG + ChatColor.GREEN + " The old location of the unbreaking anvil is cleared");
		sender.sendMessage(TAG + ChatColor.GREEN + " Plugin made by ExampleAuthor @ dev.bukkit.org");
		return true;
	}
	private void save(){
		File dir = new File("plugins/UnbreakingAnvils/");
		File dataFile = new File("plugins/UnbreakingAnvils/data");
		if(!dir.exists()){
			dir.mkdir();
		}
		if(!dataFile.exists()){
			try {dataFile.createNewFile();}catch(IOException e){}
		}
		// Opening a PrintWriter on the file empties it, so the file holds only the newest
		// location.
		try(PrintWriter pw = new PrintWriter(dataFile)){
			pw.println(anvilInfinite.getBlockX());
			pw.println(anvilInfinite.getBlockY());
			pw.println(anvilInfinite.getBlockZ());
			pw.println(anvilInfinite.getWorld().getName());
			pw.flush();
		} catch (IOException e) {}
	}
	}
