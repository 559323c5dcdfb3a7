// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Extends PrepareItemCraftEvent here; in Bukkit it extends InventoryClickEvent.
 */
public class CraftItemEvent extends PrepareItemCraftEvent {

    private final Player player;
    private boolean cancelled;

    public CraftItemEvent(Player player) { super(player.getInventory()); this.player = player; }
    public CommandSender getWhoClicked() { return player; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
    public boolean isCancelled() { return cancelled; }
}
