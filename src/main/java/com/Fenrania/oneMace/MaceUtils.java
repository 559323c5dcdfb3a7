/*
 * Static helpers for server-wide mace announcements (sounds, a chat banner and titles), for
 * building a named mace with lore, and for converting '&' color codes.
 */
package com.Fenrania.oneMace;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MaceUtils {

    /**
     * Plays at each online player's own location, so every player hears it at the given volume
     * wherever they stand.
     */
    public static void playSoundToAll(JavaPlugin plugin, Sound sound, float volume, float pitch) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.playSound(p.getLocation(), sound, volume, pitch);
        }
    }

    /**
     * Sends six chat lines: a red struck-through separator framing a three-line header, then the
     * caller's message last.
     */
    public static void broadcastMaceCraft(String playerName, String message) {
        String separator = "§4§m------------------------------------";

        Bukkit.broadcastMessage(separator);
        Bukkit.broadcastMessage("§6§l  ⚔  THE ONE MACE HAS BEEN FORGED  ⚔");
        Bukkit.broadcastMessage("§r§7  Crafted by: §6§l" + playerName);
        Bukkit.broadcastMessage("§7  There can only be one. Choose your enemies wisely.");
        Bukkit.broadcastMessage(separator);
        Bukkit.broadcastMessage(message);
    }

    public static void sendTitleToAll(String title, String subtitle) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            // Fade-in, stay and fade-out are in ticks: 10, 80 and 20. That is 110 ticks in total,
            // or about 5.5 seconds at 20 ticks per second.
            p.sendTitle(title, subtitle, 10, 80, 20);
        }
    }

    public static ItemStack buildMace(JavaPlugin plugin, String playerName, List<String> lore) {
        ItemStack mace = new ItemStack(Material.MACE);
        ItemMeta meta = mace.getItemMeta();
        // If the item has no meta, the plain mace is returned without a name or lore.
        if (meta != null) {
            String name = ChatColor.translateAlternateColorCodes('&', "§4§lThe One Mace");
            meta.setDisplayName(name);

            List<String> coloredLore = Arrays.asList(
                    ChatColor.translateAlternateColorCodes('&', "§7Forged by §6" + playerName),
                    ChatColor.translateAlternateColorCodes('&', "§7There can only be one."),
                    "",
                    ChatColor.translateAlternateColorCodes('&', "§cHandle with care.")
            );
            meta.setLore(coloredLore);
            mace.setItemMeta(meta);
        }
        return mace;
    }
    /**
     * Turns '&' color codes into section-sign codes; for example, "&6Gold" becomes "§6Gold".
     */
    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
