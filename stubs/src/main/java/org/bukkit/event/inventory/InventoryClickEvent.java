// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent (stubs/, see README): a click on a
// slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	/** What the player holds on the pointer. */
	private ItemStack cursor;

	public InventoryClickEvent(Player whoClicked, Inventory inventory) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void setCursor(ItemStack cursor) {
		this.cursor = cursor;
	}
}
