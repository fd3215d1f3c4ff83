// Stand-in for Bukkit's org.bukkit.World (stubs/, see README): blocks by position, AIR until set, safe to
// change from a plugin's own thread.
package org.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new ConcurrentHashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public void strikeLightningEffect(Location location) {
		Bukkit.getServer().print("[lightning] strikes at " + location);
	}
}
