/*
 * Turns signs whose first line is [KP] into kit preview signs, which only ops may place, and shows
 * a kit's items in a 36-slot view when such a sign is right-clicked. A preview saves the player's
 * inventory and clears it, then runs the console command "kit <name> <player>" and captures what
 * appeared. It then clears again, puts the saved items back and copies the captured items into the
 * view. Clicks in any inventory titled with the preview prefix are cancelled and the view
 * reopened.
 */
package com.gmail.louisyuhei123.kitspreview;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles all events thrown in the server related to this plugin
 *
 */
public class KitPreview implements Listener {

	/**
	 * Called when a player makes a sign
	 *
	 * @param e Event information
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onCreateSign(SignChangeEvent e) {
		if (e.isCancelled() && !e.getPlayer().isOp()) {
			return;
		}
		String[] lines = e.getLines();
		if (lines[0] == null) {
			return;
		}
		if (!lines[0].equalsIgnoreCase("[KP]")) {
			return;
		}
		if (!e.getPlayer().isOp()) {
			e.getPlayer().sendMessage(ChatColor.RED + "Only ops can use these signs!");
			e.setCancelled(true);
			return;
		}
		e.setCancelled(false);
		e.setLine(0, ChatColor.DARK_BLUE + "[KitPreview]");
		e.setLine(1, ChatColor.WHITE + e.getLine(1));
		e.setLine(2, ChatColor.DARK_RED + "Right Click");
		e.setLine(3, ChatColor.DARK_RED + "To Preview!");
	}

	/**
	 * Called when a player interacts in the server
	 *
	 * @param e Event information
	 */
	@EventHandler
	public void onClickSign(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(0).contentEquals(ChatColor.DARK_BLUE + "[KitPreview]")) {
				String kit = s.getLine(1).substring(2);
				Player p = e.getPlayer();
				KitsPreview.sendInfo(p);
				Inventory previewInv = Bukkit.createInventory(null, 36, ChatColor.DARK_RED + "Preview kit: " + ChatColor.DARK_BLUE + kit);
				ItemStack[] oldContents = p.getInventory().getContents();
				p.getInventory().clear();
				// Waits 50 milliseconds before reading the inventory back; an interrupt is
				// ignored.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit " + kit + " " + e.getPlayer().getName());
				try {
					Thread.sleep(50);
				} catch (InterruptedException ex) {
				}
				ItemStack[] kitContents = p.getInventory().getContents();
				p.getInventory().clear();
				// setting the items
				if (oldContents != null) {
					for (int slot = 0; slot < oldContents.length; slot++) {
						if (oldContents[slot] != null) {
							// Restoring by slot index puts each saved item back in its original
							// position.
							p.getInventory().setItem(slot, oldContents[slot]);
						}
					}
				}
				// setting the items (virtual inventory)
				if (kitContents != null) {
					for (int slot = 0; slot < kitContents.length; slot++) {
						if (kitContents[slot] != null) {
							// addItem packs items into the first free slots, so the kit's own slot
							// layout is not kept.
							previewInv.addItem(kitContents[slot]);
						}
					}
				}
				p.openInventory(previewInv);
				// Cancelling stops the right-click from also acting on the sign block.
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onClickItem(InventoryClickEvent e) {
		if (e.getInventory().getTitle().startsWith(ChatColor.DARK_RED + "Preview kit:")) {
			// The cursor is emptied and the view closed and reopened so the clicked item stays in
			// the preview.
			e.setCursor(null);
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(e.getInventory());
			e.setCancelled(true);
		}
	}
        
	/**
         * Previews a kit
         * 
         * @param kit The name of the kit to preview
         * @param p The player who selected the kit
         */
	public void previewKit(String kit, Player p) {
				// Same capture-and-restore steps as onClickSign; the command path calls sendInfo
				// before this.
				Inventory previewInv = Bukkit.createInventory(null, 36, ChatColor.DARK_RED + "Preview kit: " + ChatColor.DARK_BLUE + kit);
				ItemStack[] oldContents = p.getInventory().getContents();
				p.getInventory().clear();
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit " + kit + " " + p.getName());
				try {
					Thread.sleep(50);
				} catch (InterruptedException ex) {
				}
				ItemStack[] kitContents = p.getInventory().getContents();
				p.getInventory().clear();
				// setting the items
				if (oldContents != null) {
					for (int slot = 0; slot < oldContents.length; slot++) {
						if (oldContents[slot] != null) {
							p.getInventory().setItem(slot, oldContents[slot]);
						}
					}
				}
				// setting the items (virtual inventory)
				if (kitContents != null) {
					for (int slot = 0; slot < kitContents.length; slot++) {
						if (kitContents[slot] != null) {
							previewInv.addItem(kitContents[slot]);
						}
					}
				}
				p.openInventory(previewInv);
	}
}
