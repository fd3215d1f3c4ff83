/*
 * Counts votes per lowercased player name as vote events arrive, keeps the totals in a name:count
 * text file, and hands out a reward when a player's new total matches a line of rewards.txt.
 * Enabling creates the folders, loads counts and rewards, opens three append-mode log streams and
 * starts a thread that rebuilds a descending ranking every five minutes. Disabling writes the
 * counts back and closes the streams. Commands read the shared count map to report totals, page
 * through the ranking, reload both files, or let operators and players with at least 100 votes put
 * the held item on their head.
 */
package com.gmail.louisyuhei123;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("deprecation")
public class VotifierCount extends JavaPlugin implements Listener {
	
	/**
	 * Relative paths resolve against the server's working directory; the logs folder sits inside
	 * the main folder.
	 */
	public static final File MAIN_DIRECTORY = new File("plugins/VotifierCount/"),
	LOGS_DIRECTORY = new File("plugins/VotifierCount/logs/"),
	COUNT_FILE = new File("plugins/VotifierCount/vote_counts.txt"),
	REWARDS_FILE = new File("plugins/VotifierCount/rewards.txt"),
	EXPECTED_LOG_FILE = new File("plugins/VotifierCount/logs/expected.txt"),
	DID_LOG_FILE = new File("plugins/VotifierCount/logs/log.txt"),
	BOTH_LOG_FILE = new File("plugins/VotifierCount/logs/both.txt");
	/**
	 * Millisecond-precision stamp that getTimestamp puts in front of log lines.
	 */
	public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	/**
	 * Maps a lowercased player name to its vote total; a concurrent map because the background
	 * ranking thread iterates it while commands and vote events change it.
	 */
	private ConcurrentHashMap<String, Integer> playersHashMap = new ConcurrentHashMap<String, Integer>();
	/**
	 * Maps an exact vote total to raw reward text: a diamond count, "file|" plus a script name, or
	 * a console command that may contain <player>.
	 */
	private HashMap<Integer, String> rewardsHashMap = new HashMap<Integer, String>();
	
	/**
	 * did_lf_ps writes log.txt and exp_lf_ps writes expected.txt; both_lf_ps receives a copy of
	 * every line written to either.
	 */
	private PrintStream did_lf_ps,both_lf_ps,exp_lf_ps;
	
	/**
	 * Ranking read by /topvotes; sortVotes replaces it as a whole rather than editing it.
	 */
	private ArrayList<PlayerVotes> sortedVotes;
	
	/**
	 * Coloured chat prefix used around the /topvotes listing.
	 */
	private final String TAG = ChatColor.RESET+""+ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
			+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET;
	
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(this, this);
		// A path that exists as a plain file is deleted and remade as a directory; mkdir creates
		// one level only, so the main folder must exist before the logs folder.
		if(!MAIN_DIRECTORY.exists()){
			MAIN_DIRECTORY.mkdir();
		}
		if(!MAIN_DIRECTORY.isDirectory()){
			MAIN_DIRECTORY.delete();
			MAIN_DIRECTORY.mkdir();
		}
		if(!LOGS_DIRECTORY.exists()){
			LOGS_DIRECTORY.mkdir();
		}
		if(!LOGS_DIRECTORY.isDirectory()){
			LOGS_DIRECTORY.delete();
			LOGS_DIRECTORY.mkdir();
		}
		// Runs after the folders exist, because a missing data file is created inside the main
		// folder.
		loadCounts();
		loadRewards();
		if(!DID_LOG_FILE.exists()) try {
			DID_LOG_FILE.createNewFile();
		}catch (IOException e) {}
		if(!BOTH_LOG_FILE.exists()) try {
			BOTH_LOG_FILE.createNewFile();
		}catch (IOException e) {}
		if(!EXPECTED_LOG_FILE.exists()) try {
			EXPECTED_LOG_FILE.createNewFile();
		}catch (IOException e) {}
		try {
			// Append mode keeps earlier log lines across restarts.
			did_lf_ps = new PrintStream(new FileOutputStream(DID_LOG_FILE, true));
			both_lf_ps = new PrintStream(new FileOutputStream(BOTH_LOG_FILE, true));
			exp_lf_ps = new PrintStream(new FileOutputStream(EXPECTED_LOG_FILE, true));
		} catch (IOException e) {}
		
		// periodically rebuild the sorted vote ranking
		new Thread(){
			public void run(){
				// The loop ends once the plugin is disabled, but the check only happens after each
				// five-minute sleep.
				while(isEnabled()){
					sortVotes();
					try {
						sleep(300000l); // set for 5 minutes
					}
					catch (InterruptedException e){}
				}
			}
		}.start();
	}
	
	public void onDisable(){
		// Counts reach disk only here and in /vcreload, so votes since the last save live only in
		// memory until then.
		saveCounts();
		did_lf_ps.flush();
		did_lf_ps.close();
		both_lf_ps.flush();
		both_lf_ps.close();
		exp_lf_ps.flush();
		exp_lf_ps.close();
	}
	
	@Override
	public boolean onCommand(final CommandSender s,Command cmd,String label,String[] args){
		// Each command goes to log.txt and both.txt before it is handled: sender and timestamp on
		// one line, then the command name and its arguments on the next.
		printDoneln("[VC] "+getTimestamp()+s.getName()+" issued VC command :");
		printDone("\t"+cmd.getName());
		for(String arg:args){
			printDone(" "+arg);
		}
		printDoneln("");
		if(cmd.getName().equalsIgnoreCase("votes")){
			// With no argument a player sees their own total; a console sender gets no reply, but
			// the command still counts as handled.
			if(args.length<1){
				if(s instanceof Player){
					String name = ((Player) s).getName().toLowerCase();
					if(!playersHashMap.containsKey(name))s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
						+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET+""+ChatColor.AQUA+"You have not voted for this server!");
					else s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
							+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET+""+ChatColor.AQUA+"You have voted for this server for "
							+ChatColor.YELLOW+playersHashMap.get(name)+ChatColor.AQUA+" times!");
					
				}
				return true;
			}
			// Lowercased so it matches the keys that vote events store.
			String name = args[0].toLowerCase();
			if(!playersHashMap.containsKey(name)){
				s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
					+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET+""+ChatColor.AQUA+" Player "+name+" has not voted for this server!");
				return true;
			}
			s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
					+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET+""+ChatColor.AQUA+" Player "+name+
					" has voted for this server for "+ChatColor.YELLOW+playersHashMap.get(name)+ChatColor.AQUA+" times!");

			// The version lines follow only when the named player has a record.
			s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount 1.0.0"
					+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]");
			s.sendMessage(ChatColor.AQUA+"Made for server.example");
			s.sendMessage(ChatColor.AQUA+"Plugin by PluginAuthor @ dev.bukkit.org");
		}else if(cmd.getName().equalsIgnoreCase("vcversion")){
			s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount 1.0.0"
					+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]");
			s.sendMessage(ChatColor.AQUA+"Made for server.example");
			s.sendMessage(ChatColor.AQUA+"Plugin by PluginAuthor @ dev.bukkit.org");
		}else if(cmd.getName().equalsIgnoreCase("vcreload")){
			s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
					+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET+""+ChatColor.AQUA+"Reloading...");
			// Saving before loading keeps in-memory totals through the reload; loadCounts does not
			// clear the map, so entries missing from the file remain. Rewards are cleared first,
			// so deleted reward lines stop applying.
			saveCounts();
			loadCounts();
			rewardsHashMap.clear();
			loadRewards();
			s.sendMessage(ChatColor.DARK_AQUA+"["+ChatColor.RESET+""+ChatColor.GOLD+"VotifierCount"
					+ChatColor.RESET+""+ChatColor.DARK_AQUA+"]"+ChatColor.RESET+""+ChatColor.AQUA+"Reload Complete.");
			Bukkit.broadcastMessage("[VotifierCount] Reload Complete");
		}else if(cmd.getName().equalsIgnoreCase("wear")){
			if(s instanceof Player){
				Player p = (Player) s;
				if (playersHashMap.containsKey(p.getName().toLowerCase())) {
					int votes = playersHashMap.get(p.getName().toLowerCase());
					// More than 99 means 100 votes or more.
					if(votes>99){
						Material m = p.getItemInHand().getType();
						// Armour pieces are refused; any other held item swaps places with the
						// current helmet, and the old helmet goes into the hand.
						if(!(m==Material.DIAMOND_CHESTPLATE || m==Material.DIAMOND_HELMET || m==Material.DIAMOND_BOOTS
							|| m==Material.DIAMOND_LEGGINGS
						|| m==Material.IRON_CHESTPLATE || m==Material.IRON_HELMET || m==Material.IRON_BOOTS
							|| m==Material.IRON_LEGGINGS
						|| m==Material.GOLD_CHESTPLATE || m==Material.GOLD_HELMET || m==Material.GOLD_BOOTS
							|| m==Material.GOLD_LEGGINGS
						|| m==Material.CHAINMAIL_CHESTPLATE || m==Material.CHAINMAIL_HELMET || m==Material.CHAINMAIL_BOOTS
							|| m==Material.CHAINMAIL_LEGGINGS
						|| m==Material.LEATHER_CHESTPLATE || m==Material.LEATHER_HELMET || m==Material.LEATHER_BOOTS
							|| m==Material.LEATHER_LEGGINGS)){
							ItemStack helm = p.getInventory().getHelmet();
							p.getInventory().setHelmet(p.getItemInHand());
							p.setItemInHand(helm);
						}
						else p.sendMessage(ChatColor.RED+"[VotifierCount] /wear can't be applied on armour");
						return true;
					}
				}
				// Operators reach this whether or not they have a count, with the same armour
				// rule.
				if(p.isOp()){
					Material m = p.getItemInHand().getType();
					if(!(m==Material.DIAMOND_CHESTPLATE || m==Material.DIAMOND_HELMET || m==Material.DIAMOND_BOOTS
						|| m==Material.DIAMOND_LEGGINGS
					|| m==Material.IRON_CHESTPLATE || m==Material.IRON_HELMET || m==Material.IRON_BOOTS
						|| m==Material.IRON_LEGGINGS
					|| m==Material.GOLD_CHESTPLATE || m==Material.GOLD_HELMET || m==Material.GOLD_BOOTS
						|| m==Material.GOLD_LEGGINGS
					|| m==Material.CHAINMAIL_CHESTPLATE || m==Material.CHAINMAIL_HELMET || m==Material.CHAINMAIL_BOOTS
						|| m==Material.CHAINMAIL_LEGGINGS
					|| m==Material.LEATHER_CHESTPLATE || m==Material.LEATHER_HELMET || m==Material.LEATHER_BOOTS
						|| m==Material.LEATHER_LEGGINGS)){
						ItemStack helm = p.getInventory().getHelmet();
						p.getInventory().setHelmet(p.getItemInHand());
						p.setItemInHand(helm);
					}
					else p.sendMessage(ChatColor.RED+"[VotifierCount] /wear can't be applied on armour");
					return true;
				}
				// Reached by non-operators with fewer than 100 votes or no record; a console
				// sender gets no reply.
				p.sendMessage(ChatColor.RED+"[VotifierCount] YOU MUST VOTE FOR THE SERVER AT LEAST 100 TIMES TO USE THIS COMMAND!");
			}
		}else if(cmd.getName().equalsIgnoreCase("topvotes")){
			// A missing or non-numeric argument throws and leaves page 0; negative pages are
			// clamped to 0.
			int page = 0;
			try{
				page = Math.max(0, Integer.parseInt(args[0]));
			}catch (Exception e){}
			
			s.sendMessage(ChatColor.AQUA+"------"+TAG+ChatColor.AQUA+"------");
			s.sendMessage(ChatColor.BLUE+"Showing top votes, page "+ChatColor.RED+page);
			
			// Eight rows per page: page 2 covers indexes 16 to 23, shown as #17 to #24. The data
			// can be up to five minutes old.
			for (int i = page * 8; i < (page + 1) * 8 && i < sortedVotes.size(); i++){
				PlayerVotes votes = sortedVotes.get(i);
				s.sendMessage(ChatColor.GREEN+"#"+(i + 1)+".      "+ChatColor.GOLD+"IGN: "+votes.playerIGN+"  Votes: "+votes.votes);
			}
			
			// The next-page hint is printed even when the current page is past the end.
			s.sendMessage(ChatColor.RED+"Do /topvotes "+(page + 1)+" to see the next page");
			s.sendMessage(ChatColor.AQUA+"------"+TAG+ChatColor.AQUA+"------");
		}
		return true;
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onVotifierEvent(VotifierEvent event){
		Vote v = event.getVote();
		// Lowercasing makes votes under different capitalisations add to one total.
		String name = v.getUsername().toLowerCase();
		printDoneln("[VC] "+getTimestamp()+" "+name+" has voted for this server!");
		// An absent name starts at 1; otherwise the previous total goes up by one.
		if(playersHashMap.containsKey(name)){
			int votesLast = playersHashMap.remove(name);
			playersHashMap.put(name, votesLast + 1);
		}else{
			playersHashMap.put(name, 1);
		}
		int votesNow = playersHashMap.get(name);
		printDoneln("[VC] "+getTimestamp()+" "+name+" has "+votesNow+" votes now!");

		// A reward fires only when the new total equals a configured key exactly. With keys 10 and
		// 50, the 10th and 50th votes give rewards and the 11th gives none.
		if(rewardsHashMap.containsKey(votesNow)){
			
			// rewards are only handed out to players who are online
			if (Bukkit.getServer().getPlayerExact(name) == null) return;
			Player p = Bukkit.getServer().getPlayerExact(name);
			int num_of_diamonds=0;
			
			try{
				// A numeric value means diamonds. Any other text throws NumberFormatException and
				// takes the script or command path.
				num_of_diamonds = Integer.parseInt(rewardsHashMap.get(votesNow));
				printDoneln("[VC] "+getTimestamp()+" "+name+" reached "
						+votesNow+" votes, so "+num_of_diamonds+" were given to that player.");
			}catch(NumberFormatException e){
				String s = rewardsHashMap.get(votesNow);
				// With the "file|" prefix, the rest names a file under scripts/. Each line of it
				// is run as a console command with <player> replaced; a missing file runs nothing.
				if(s.startsWith("file|")){
					String file = s.substring(5);
					File f = new File("plugins/VotifierCount/scripts/"+file);
					printDoneln("[VC] "+getTimestamp()+" "+name
							+" reached "+votesNow+" votes, so the script \"plugins/VotifierCount/scripts/"+file+"\""+"will be executed.");
					BufferedReader r = null;
					try{
						r = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
					}catch(FileNotFoundException e1){
						getLogger().log(Level.WARNING,"YOU FORGOT TO CREATE THE SCRIPT FILE \"plugins/VotifierCount/scripts/"+file+"\"");
						printDoneln("[VC] "+getTimestamp()+" YOU FORGOT TO CREATE THE SCRIPT FILE \"plugins/VotifierCount/scripts/"+file+"\"");
						printDoneln("[VC] "+"Nothing was executed because of this /\\");
						return;
					}
					String cmd = "";
					try {
						while((cmd = r.readLine())!=null){
							// replaceAll treats "<player>" as a regular expression, but it has no
							// special characters, so it matches literally.
							String rpdcmd = cmd.replaceAll("<player>", name);
							printDoneln("[VC] "+getTimestamp()+" "+"Read a line in the script");
							printDoneln("[VC] "+"Content of the line: \""+cmd+"\"");
							Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), rpdcmd);
							printDoneln("[VC] "+getTimestamp()+"Executed command in console: \""+rpdcmd+"\"");
						}
					} catch (IOException e1) {
						printDoneln("[VC] "+getTimestamp()+" "+"An error was thrown when reading contents of the file");
						printDoneln("[VC] "+"Path of the file: \"plugins/VotifierCount/scripts/"+file+"\"");
					}
					try {
						r.close();
					} catch (IOException e1) {}
					return;
				}
				// Any other text is a single console command with <player> replaced.
				String cmd = s.replaceAll("<player>", name);

				printDoneln("[VC] "+getTimestamp()+" "+"Command in file: \""+s+"\"");
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), cmd);
				printDoneln("[VC] "+getTimestamp()+" "+"Sucessfully executed command : \""+cmd+"\"");
				return;
			}
			// Diamonds are split into stacks of 64: 130 gives two stacks of 64 and one of 2.
			// Exactly 64 takes the else branch as one stack.
			if (num_of_diamonds>64){
				int _64count = num_of_diamonds/64;
				int _1count = num_of_diamonds%64;
				for(int i = 0; i < _64count; i++){
					p.getInventory().addItem(new ItemStack(Material.DIAMOND,64));
				}
				p.getInventory().addItem(new ItemStack(Material.DIAMOND,_1count));
			}
			else p.getInventory().addItem(new ItemStack(Material.DIAMOND,num_of_diamonds));
		}
	}
	
	/**
	 * Each line is "votes:value"; lines that fail to parse are skipped silently. Splitting on ":"
	 * keeps only the text between the first and second colon, so a command containing a colon is
	 * cut short. A missing file is created empty, and no rewards are loaded.
	 */
	private void loadRewards(){
		if(!REWARDS_FILE.exists()) {
			try {
				REWARDS_FILE.createNewFile();
			} catch (IOException e) {
				getLogger().log(Level.SEVERE,"Exception thrown in creating new file:\"plugins/VotifierCount/rewards.txt\"",e);
			}
			return;
		}
		BufferedReader r = null;
		try {
			r = new BufferedReader(new InputStreamReader(new FileInputStream(REWARDS_FILE)));
		} catch (FileNotFoundException e) {
			return;
		}
		String s = "";
		try {
			while((s = r.readLine())!=null) try {
				String[] details = s.split(":");
				int votes = Integer.parseInt(details[0]);
				String count = details[1];
				rewardsHashMap.put(votes, count);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {}
		} catch (IOException e) {}
		try {
			r.close();
		} catch (IOException e) {}
	}
	
	/**
	 * Each line is "name:count". Names are stored as written, not lowercased, so only lowercase
	 * names match later lookups. Loaded entries overwrite existing keys and add new ones.
	 */
	private void loadCounts(){
		if(!COUNT_FILE.exists()) {
			try {
				COUNT_FILE.createNewFile();
			} catch (IOException e) {
				getLogger().log(Level.SEVERE,"Exception thrown in creating new file:\"plugins/VotifierCount/vote_counts.txt\"",e);
			}
			return;
		}
		BufferedReader r = null;
		try {
			r = new BufferedReader(new InputStreamReader(new FileInputStream(COUNT_FILE)));
		} catch (FileNotFoundException e) {
			return;
		}
		String s = "";
		try {
			while((s = r.readLine())!=null) try {
				String[] details = s.split(":");
				String name = details[0];
				int count = Integer.parseInt(details[1]);
				playersHashMap.put(name,count);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {}
		} catch (IOException e) {}
		try {
			r.close();
		} catch (IOException e) {}
	}
	
	/**
	 * Opening the stream without append truncates the file, then every map entry is written as
	 * name:count in the map's iteration order.
	 */
	private void saveCounts(){
		if(!COUNT_FILE.exists()) {
			try {
				COUNT_FILE.createNewFile();
			} catch (IOException e) {
				getLogger().log(Level.SEVERE,"Exception thrown in creating new file:\"plugins/VotifierCount/vote_counts.txt\"",e);
				return;
			}
		}
		PrintStream r = null;
		try {
			r = new PrintStream(new FileOutputStream(COUNT_FILE));
		} catch (FileNotFoundException e) {
			return;
		}
		for(Map.Entry<String, Integer> playerInfo:playersHashMap.entrySet()){
			String name = playerInfo.getKey();
			int count = playerInfo.getValue();
			r.println(name + ":" + count);
		}
		r.flush();
		r.close();
	}
	
	private String getTimestamp(){
		return DATE_FORMAT.format(new Date());
	}

	/**
	 * Writes to expected.txt and mirrors the same text into both.txt.
	 */
	void printExpectation(String s){
		exp_lf_ps.print(s);
		both_lf_ps.print(s);
	}

	void printExpectationln(String s){
		exp_lf_ps.println(s);
		both_lf_ps.println(s);
	}
	
	private void printDone(String s){
		did_lf_ps.print(s);
		both_lf_ps.print(s);
	}
	
	private void printDoneln(String s){
		did_lf_ps.println(s);
		both_lf_ps.println(s);
	}

	/**
	 * Insertion sort into descending order. Each entry goes before the first entry with strictly
	 * fewer votes, so ties keep earlier-inserted players ahead. Example: [5,3] plus 4 puts 4 at
	 * index 1, giving [5,4,3]. An entry that is the lowest so far goes to the end.
	 */
	void sortVotes(){
			ArrayList<PlayerVotes> votes = new ArrayList<PlayerVotes>();
			
			for(Map.Entry<String, Integer> pv : playersHashMap.entrySet()){
				PlayerVotes pvotes = new PlayerVotes(pv.getKey(), pv.getValue());
	
				if(votes.isEmpty()) votes.add(pvotes);
				else {
					boolean inserted = false;
					for(int i=0; i<votes.size(); i++){
						if(pvotes.votes > votes.get(i).votes){
								votes.add(i, pvotes);
								inserted = true;
								break;
						}
					}
					// lowest so far goes to the end
					if(!inserted) votes.add(pvotes);
				}
			}
			
			// The finished list is swapped in all at once, so /topvotes never reads a half-built
			// ranking.
			this.sortedVotes = votes;
	}
	
	/**
	 * One ranking row: a player name and its vote total at the time of sorting.
	 */
	private class PlayerVotes {

		int votes;
		String playerIGN;

		public PlayerVotes(String ign, Integer votes){
			playerIGN = ign;
			this.votes = votes;
		}
	}
}
