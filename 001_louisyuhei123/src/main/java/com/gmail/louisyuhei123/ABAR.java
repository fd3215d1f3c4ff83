/*
 * Cancels hits between players of enemy factions when the victim stands in their own faction's
 * territory, then punishes the attacker. The plugin registers itself as its own listener, so its
 * one damage handler runs on every entity-on-entity hit, and only hits where both sides are
 * players reach the faction checks.
 */
package com.gmail.louisyuhei123;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ABAR extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		// Without this registration the handler never runs and no hits are checked.
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
	}

	@EventHandler
	public void onPlayerHitPlayer(final EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Player) {
			final Player hitter = (Player) e.getDamager();
			if (e.getEntity() instanceof Player) {
				final Player hurt = (Player) e.getEntity();
				final FPlayer hurtF = FPlayers.i.get(hurt);
				final FPlayer hitterF = FPlayers.i.get(hitter);
				// The relation is read from the victim's faction toward the attacker's.
				if (hurtF.getFaction().getRelationTo(hitterF.getFaction()).isEnemy()) {
					// Now I know that the person causing damage to another player is an enemy
					if (hurtF.isInOwnTerritory()) {
						// The damage have been done in hurt's territory which means hitter is base-killing hurt
						e.setCancelled(true); // Stop that from happening!
						hitter.sendMessage(ChatColor.RED + "[Anti_Basekilling] Base Killing is not allowed!");
						// Effect only, so the strike itself deals no damage.
						hitter.getWorld().strikeLightningEffect(hitter.getLocation());
						// Takes 10 health, clamped at zero: health 6 gives -4, so 0 is set
						// instead, because Bukkit rejects negative health.
						if (hitter.getHealth() - 10 > 0) {
							hitter.setHealth(hitter.getHealth() - 10);
						} else {
							hitter.setHealth(0);
						}
						// At 20 ticks per second this burns for about 500 seconds.
						hitter.setFireTicks(10000);
						Bukkit.broadcastMessage(ChatColor.AQUA + "[Anti_Basekilling]" + hitter.getDisplayName() + " has been struck by lighting because of basekilling!");
					}
				}
			}
		}
	}
}
