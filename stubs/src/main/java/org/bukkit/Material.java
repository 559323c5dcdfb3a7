// Bukkit stand-in.
package org.bukkit;

/**
 * Holds only six constants, unlike Bukkit's full Material list.
 */
public enum Material { AIR, MACE, GOLD_BLOCK, NETHERITE_INGOT, HEAVY_CORE, BREEZE_ROD }
