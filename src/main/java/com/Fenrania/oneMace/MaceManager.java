/*
 * Records in two plugin config keys whether the single mace exists and who crafted it, and marks
 * or recognises that mace by its colored display name. setMaceExists writes both keys before a
 * single save, so the flag and the crafter are always stored together.
 */
package com.Fenrania.oneMace;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MaceManager {

    private static final String MACE_NAME = MaceUtils.colorize("&4&lThe One Mace");

    private final JavaPlugin plugin;

    public MaceManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public boolean maceExists() {
        return plugin.getConfig().getBoolean("mace-exists");
    }

    public String getCrafter() {
        return plugin.getConfig().getString("crafter");
    }

    public void setMaceExists(boolean exists, String crafter) {
        plugin.getConfig().set("mace-exists", exists);
        plugin.getConfig().set("crafter", crafter);
        plugin.saveConfig();
    }

    public void resetMace() {
        setMaceExists(false, "");
    }

    public void tagMace(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(MACE_NAME);
        item.setItemMeta(meta);
    }

    public boolean isTheOneMace(ItemStack item) {
        if (item == null || item.getType() != Material.MACE) return false;
        // Any mace whose display name equals this colored text passes, whatever its lore.
        return MACE_NAME.equals(item.getItemMeta().getDisplayName());
    }
}
