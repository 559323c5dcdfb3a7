/*
 * Enforces a single-mace rule through Bukkit events, with MaceManager as the shared record of
 * whether the mace exists and who crafted it. While the flag is set, the crafting preview hides
 * the mace, and the craft itself is cancelled as a second guard. The first allowed craft tags the
 * result, sets the flag and announces it server-wide. When the tagged item despawns, the flag is
 * cleared so another mace may be crafted.
 */
package com.Fenrania.oneMace;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class MaceListener implements Listener {

    private final JavaPlugin plugin;
    private final MaceManager manager;

    public MaceListener(JavaPlugin plugin, MaceManager manager) {
        this.plugin = plugin;
        this.manager = manager;
    }

    /**
     * HIGHEST priority runs after lower-priority handlers, and ignoreCancelled skips crafts they
     * have already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onCraft(CraftItemEvent event) {
        if (event.getRecipe().getResult().getType() != Material.MACE) return;

        if (manager.maceExists()) {
            event.setCancelled(true);
            if (event.getWhoClicked() instanceof Player player) {
                player.sendMessage("§4There can only be one Mace. It already exists somewhere in the world.");
            }
            return;
        }

        // First craft allowed
        if (event.getWhoClicked() instanceof Player player) {
            String playerName = player.getName();

            // Only a Player clicker reaches this point, and a non-player clicker gets neither the
            // tag nor the flag. The tag goes on a clone that is installed as the inventory result,
            // so the item taken out carries it.
            ItemStack result = event.getRecipe().getResult().clone();
            manager.tagMace(result);
            event.getInventory().setResult(result);

            manager.setMaceExists(true, playerName);

            String broadcastMsg = "§7» §6" + playerName + " §r§7has crafted the one true Mace. There can only be one.";
            MaceUtils.broadcastMaceCraft(playerName, broadcastMsg);
            MaceUtils.playSoundToAll(plugin, Sound.ENTITY_ENDER_DRAGON_DEATH, 1.0f, 1.0f);
            MaceUtils.sendTitleToAll("§4⚔ THE MACE EXISTS ⚔", "§7Forged by §6" + playerName);
        }
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        if (event.getRecipe() == null) return;
        if (event.getRecipe().getResult().getType() != Material.MACE) return;

        if (manager.maceExists()) {
            // An AIR result empties the output slot, so the mace never appears in the preview once
            // the flag is set.
            event.getInventory().setResult(new ItemStack(Material.AIR));
        }
    }

    @EventHandler
    public void onItemDespawn(ItemDespawnEvent event) {
        Item item = event.getEntity();
        if (item.getItemStack().getType() != Material.MACE) return;

        // When an untagged mace despawns, the flag is left alone.
        if (manager.isTheOneMace(item.getItemStack())) {
            manager.resetMace();
            Bukkit.broadcastMessage("§7The Mace has been destroyed. A new one may be forged.");
        }
    }

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
    }
}
