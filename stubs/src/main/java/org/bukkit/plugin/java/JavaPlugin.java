// Bukkit stand-in; the config stays in memory, where a real server also writes plugins/OneMace/config.yml.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final FileConfiguration config = new FileConfiguration();
    private Bukkit server;
    private String name;

    public void init(Bukkit server, String name) { this.server = server; this.name = name; }
    public Bukkit getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    /**
     * Each call overwrites config values with the bundled defaults; Bukkit only writes the file if
     * absent.
     */
    public void saveDefaultConfig() { config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml"))); }
    public FileConfiguration getConfig() { return config; }
    public void saveConfig() {}
}
