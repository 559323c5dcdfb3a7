// Bukkit stand-in: the player's inventory and open crafting grid in one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

    public final ItemStack[] slots = new ItemStack[41];
    public int held;
    public Recipe recipe;
    public ItemStack result = new ItemStack(Material.AIR);

    public int getSize() { return slots.length; }
    public ItemStack getItem(int index) { return slots[index]; }
    /**
     * An empty hand gives null here; Bukkit gives an AIR stack.
     */
    public ItemStack getItemInMainHand() { return slots[held]; }
    public ItemStack getItemInOffHand() { return slots[40]; }
    public void setResult(ItemStack result) { this.result = result; }
}
