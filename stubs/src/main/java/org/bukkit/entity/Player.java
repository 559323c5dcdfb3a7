// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

    private final Inventory inventory = new Inventory();

    public Player(String name, boolean op) { super(name, op); }
    public Inventory getInventory() { return inventory; }
    public Location getLocation() { return new Location(); }
    /**
     * Sounds and titles become chat lines instead of reaching the client.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("(sound) " + sound); }
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { sendMessage("(title) " + title + " / " + subtitle); }
}
