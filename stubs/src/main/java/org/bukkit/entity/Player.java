// Stand-in for Bukkit's org.bukkit.entity.Player (stubs/, see README): an online player, whose messages and
// inventory views the stand-in server prints.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	public static final double MAX_HEALTH = 20, EYE_HEIGHT = 1.62;
	private final String name;
	private boolean op;
	private double health = MAX_HEALTH;
	private int fireTicks;
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > MAX_HEALTH) {
			throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH + ", not " + health);
		}
		this.health = health;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The stack in slot 0; an empty hand holds AIR. */
	public ItemStack getItemInHand() {
		// Always slot 0, unlike Bukkit, which reads whichever hotbar slot the player has selected.
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open, whereas Bukkit returns a non-null InventoryView, showing the
		// player's own inventory then.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("opens \"" + inventory.getTitle() + "\": " + inventory);
	}

	public void closeInventory() {
		if (openInventory != null) {
			sendMessage("closes \"" + openInventory.getTitle() + "\"");
		}
		openInventory = null;
	}

	/**
	 * Walks from the eyes along where the player looks, and returns the first block whose type id is not in
	 * transparent, or the block at maxDistance.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Block block = null;
		for (int step = 0; step <= maxDistance * 20; step++) {
			double distance = step / 20.0;
			block = getWorld().getBlockAt(new Location(getWorld(), location.getX() + dx * distance,
					location.getY() + EYE_HEIGHT + dy * distance, location.getZ() + dz * distance));
			if (!transparent.contains((byte) block.getType().ordinal())) {
				return block;
			}
		}
		return block;
	}
}
