// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; meta = type == Material.AIR ? null : new ItemMeta(); }
    public Material getType() { return type; }
    public ItemMeta getItemMeta() { return meta == null ? null : meta.clone(); }
    /**
     * A null meta throws here, while Bukkit treats it as clearing the meta.
     */
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
    public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.meta = getItemMeta(); return copy; }
    public String toString() { return meta == null || meta.getDisplayName() == null ? type.name() : type + " " + meta.getDisplayName(); }
}
