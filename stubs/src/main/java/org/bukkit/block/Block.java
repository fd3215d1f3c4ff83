// Stand-in for Bukkit's org.bukkit.block.Block (stubs/, see README): a block's type, and a sign's lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private volatile Material type = Material.AIR;
	private final String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A Sign with this block's lines when the block is a sign, else a plain BlockState. */
	public BlockState getState() {
		return type == Material.SIGN ? new Sign(lines) : new BlockState();
	}
}
