// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

/**
 * Cannot be cancelled here, unlike Bukkit's ItemDespawnEvent.
 */
public class ItemDespawnEvent {

    private final Item entity;

    public ItemDespawnEvent(Item entity) { this.entity = entity; }
    public Item getEntity() { return entity; }
}
