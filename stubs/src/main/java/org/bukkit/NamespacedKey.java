// Bukkit stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class NamespacedKey {

    /**
     * Stores and checks nothing; Bukkit validates the key and may throw.
     */
    public NamespacedKey(JavaPlugin plugin, String key) {}
}
