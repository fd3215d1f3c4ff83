/*
 * Lets a player look at a kit's items in a 36-slot chest view without keeping them. The player's
 * inventory is saved and cleared, the console runs "kit <name> <player>" so the kit lands in the
 * empty inventory, that result is copied, the saved items are put back and a view holding the copy
 * is opened. Ops can turn a sign whose first line is "[KP]" into a blue "[KitPreview]" sign that
 * starts this flow when clicked. previewKit runs the same flow for the command. The "Preview kit:"
 * title prefix is what onClickItem uses to tell preview views apart.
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

public class KitPreview implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onCreateSign(SignChangeEvent e) {
        // Runs at MONITOR, after other handlers; a cancellation by them is honoured only for
        // non-op players.
        if (e.isCancelled() && !e.getPlayer().isOp())
            return;

        String[] lines = e.getLines();

        if (lines[0] == null)
            return;

        if (!lines[0].equalsIgnoreCase("[KP]"))
            return;

        // Non-op players who write the tag are told so, and the sign change is cancelled.
        if (!e.getPlayer().isOp()) {
            e.getPlayer().sendMessage(ChatColor.RED + "Only ops can use these signs!");
            e.setCancelled(true);
            return;
        }

        // Un-cancels so an op's sign goes through even if another handler cancelled it.
        e.setCancelled(false);

        // onClickSign compares against this exact coloured text, so both must change together.
        e.setLine(0, ChatColor.DARK_BLUE + "[KitPreview]");
        e.setLine(1, e.getLine(1));
        e.setLine(2, "Click sign");
        e.setLine(3, "to Preview!");
    }

    @EventHandler
    public void onClickSign(PlayerInteractEvent e) {
        // Only block clicks count; clicks in the air or physical actions are ignored.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK && e.getAction() != Action.LEFT_CLICK_BLOCK)
            return;

        if (e.getClickedBlock().getState() instanceof Sign) {
            Sign sign = (Sign) e.getClickedBlock().getState();
            // An exact match including the colour code, so plain "[KitPreview]" text without
            // DARK_BLUE does not trigger a preview.
            if (sign.getLine(0).contentEquals(ChatColor.DARK_BLUE + "[KitPreview]")) {
                String kit = sign.getLine(1);
                Player player = e.getPlayer();

                // The DARK_RED "Preview kit:" prefix is what onClickItem matches to lock this
                // view.
                Inventory previewInv = Bukkit.createInventory(null, 36, ChatColor.DARK_RED + "Preview kit: " + ChatColor.DARK_BLUE + kit);

                //Save what the player has in his/her inventory...
                ItemStack[] oldContents = player.getInventory().getContents();
                // Clearing first means the later snapshot holds only what the kit command gave.
                player.getInventory().clear();

                //Actually use the command
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit " + kit + " " + e.getPlayer().getName());

                // Pauses the calling thread 50 ms before the inventory is read; an interrupt is
                // ignored and the read goes ahead.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {

                }

                // Snapshot of the kit items, taken before the inventory is cleared again.
                ItemStack[] kitContents = player.getInventory().getContents();

                //Put back what we have saved
                player.getInventory().clear();

                // Items return by slot index to their old places; empty slots are skipped.
                if (oldContents != null) {
                    for (int slot = 0; slot < oldContents.length; slot++) {
                        if (oldContents[slot] != null)
                            player.getInventory().setItem(slot, oldContents[slot]);
                    }
                }

                //Right, let's hack the inventory!
                if (kitContents != null) {
                    // addItem fills the first free slots and may merge stacks, so the kit's slot
                    // layout is not kept, and items that do not fit in 36 slots are left out.
                    for (int slot = 0; slot < kitContents.length; slot++) {
                        if (kitContents[slot] != null)
                            previewInv.addItem(kitContents[slot]);
                    }
                }
                //Finally, yea, we opened the inventory
                player.openInventory(previewInv);
                // Cancelled so the click does not also act on the sign block.
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onClickItem(InventoryClickEvent e) {
        // Any click while a view with this title is open is caught, including clicks in the
        // player's own inventory below it.
        if (e.getInventory().getTitle().startsWith(ChatColor.DARK_RED + "Preview kit:")) {
            // Cursor cleared, view closed and reopened, and the click cancelled, so no item can be
            // taken out of the preview.
            e.setCursor(null); //We can't push anything out...
            e.getWhoClicked().closeInventory();
            e.getWhoClicked().openInventory(e.getInventory());
            e.setCancelled(true);
        }
    }

    /**
     * Same flow as onClickSign but with no sign check; called from the previewkit command.
     */
    public void previewKit(String kit, Player player) {

        Inventory previewInv = Bukkit.createInventory(null, 36, ChatColor.DARK_RED + "Preview kit: " + ChatColor.DARK_BLUE + kit);

        //Save what the player has in his/her inventory...
        ItemStack[] oldContents = player.getInventory().getContents();
        player.getInventory().clear();

        //Actually use the command
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kit " + kit + " " + player.getName());

        try {
            Thread.sleep(50);
        } catch (InterruptedException ex) {}

        ItemStack[] kitContents = player.getInventory().getContents();

        //Put back what we have saved
        player.getInventory().clear();

        if (oldContents != null) {
            for (int slot = 0; slot < oldContents.length; slot++) {
                if (oldContents[slot] != null)
                    player.getInventory().setItem(slot, oldContents[slot]);
            }
        }

        //Right, let's hack the inventory!
        if (kitContents != null) {
            for (int slot = 0; slot < kitContents.length; slot++) {
                if (kitContents[slot] != null)
                    previewInv.addItem(kitContents[slot]);
            }
        }
        //Finally, yea, we opened the inventory
        player.openInventory(previewInv);
    }
}
