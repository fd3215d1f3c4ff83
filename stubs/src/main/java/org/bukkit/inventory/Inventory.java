// Stand-in for Bukkit's org.bukkit.inventory.Inventory (stubs/, see README): titled numbered slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	/** A new array, so that changes to the inventory leave it as it was. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts each stack in the first empty slot; what finds no room is dropped. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The filled slots, as "slot:MATERIAL xAMOUNT". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(text.length() == 0 ? "" : ", ").append(slot).append(':').append(items[slot]);
			}
		}
		return text.toString();
	}
}
