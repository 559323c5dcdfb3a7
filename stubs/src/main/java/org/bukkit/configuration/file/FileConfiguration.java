// Bukkit stand-in, with top-level keys only.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    /**
     * A non-string value throws here; Bukkit returns its toString.
     */
    public String getString(String path) { return (String) get(path); }
    public void set(String path, Object value) { put(path, value); }
}
