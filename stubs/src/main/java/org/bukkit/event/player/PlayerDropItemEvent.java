// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerDropItemEvent {

    /**
     * Both arguments are discarded; Bukkit's event keeps them and is cancellable.
     */
    public PlayerDropItemEvent(Player player, Item itemDrop) {}
}
