// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class PrepareItemCraftEvent {

    private final Inventory inventory;

    /**
     * Bukkit's constructor takes an InventoryView and repair flag.
     */
    public PrepareItemCraftEvent(Inventory inventory) { this.inventory = inventory; }
    public Recipe getRecipe() { return inventory.recipe; }
    public Inventory getInventory() { return inventory; }
}
