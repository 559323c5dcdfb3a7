// Bukkit stand-in.
package org.bukkit;

public enum Sound { ENTITY_ENDER_DRAGON_DEATH }
