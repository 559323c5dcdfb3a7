/*
 * Plugin entry point. On enable, it creates the shared MaceManager, registers MaceListener,
 * replaces the built-in mace recipe with a custom one and schedules a periodic audit. The /mace
 * command reports the flag, clears it, or searches online players for the tagged mace. The audit
 * clears the flag when no online player carries the tagged mace, alongside the listener's reset on
 * despawn.
 */
package com.Fenrania.oneMace;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public final class OneMace extends JavaPlugin {

    private MaceManager manager;

    @Override
    public void onEnable() {
        saveDefaultConfig(); // Creates config.yml with defaults

        // The same manager instance goes to the listener, the command handlers and the audit, so
        // they all read and write one flag.
        manager = new MaceManager(this);
        getServer().getPluginManager().registerEvents(new MaceListener(this, manager), this);

        // Remove vanilla Mace recipe
        removeVanillaMaceRecipe();

        // Register custom Mace recipe
        registerCustomMaceRecipe();

        // Periodic audit every 5 minutes (6000 ticks)
        getServer().getScheduler().scheduleSyncRepeatingTask(this, this::auditMace, 6000L, 6000L);

        getLogger().info("OneMace plugin enabled!");
    }

    private void registerCustomMaceRecipe() {
        NamespacedKey key = new NamespacedKey(this, "custom_mace");
        // The recipe yields a plain mace; the tag is added at craft time by the listener.
        ShapedRecipe recipe = new ShapedRecipe(key, new ItemStack(Material.MACE));

        // Gold blocks go in the corners, netherite ingots on the edges and the heavy core in the
        // center.
        recipe.shape("GNG",
                "NHN",
                "GNG");

        // G = gold block, N = netherite, H = heavy core
        recipe.setIngredient('G', Material.GOLD_BLOCK);
        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        recipe.setIngredient('H', Material.HEAVY_CORE);

        getServer().addRecipe(recipe);
        getLogger().info("Registered custom Mace recipe!");
    }

    /**
     * Removes only the first recipe whose result is a mace, then stops. It runs before
     * registerCustomMaceRecipe, so the custom recipe, which also yields a mace, cannot be the one
     * removed.
     */
    private void removeVanillaMaceRecipe() {
        Iterator<Recipe> it = Bukkit.recipeIterator();
        while (it.hasNext()) {
            Recipe recipe = it.next();
            if (recipe.getResult().getType() == Material.MACE) {
                it.remove();
                getLogger().info("Removed vanilla Mace recipe!");
                break;
            }
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("OneMace plugin disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for any other command name lets Bukkit show the command's usage text.
        if (!command.getName().equalsIgnoreCase("mace")) return false;

        if (args.length == 0) {
            sender.sendMessage("§c/mace <status|reset|locate>");
            return true;
        }

        // Lowercasing makes subcommands match regardless of case; for example, "STATUS" selects
        // status.
        String subcommand = args[0].toLowerCase();

        switch (subcommand) {
            case "status" -> {
                // Status is allowed for any Player or for a sender with onemace.admin; a
                // non-player sender without that permission is refused.
                if (!sender.hasPermission("onemace.admin") && !(sender instanceof Player)) {
                    sender.sendMessage("§cYou don't have permission to use this command.");
                    return true;
                }
                handleStatus(sender);
                return true;
            }
            case "reset" -> {
                if (!sender.hasPermission("onemace.admin")) {
                    sender.sendMessage("§cYou don't have permission to use this command.");
                    return true;
                }
                handleReset(sender);
                return true;
            }
            case "locate" -> {
                if (!sender.hasPermission("onemace.admin")) {
                    sender.sendMessage("§cYou don't have permission to use this command.");
                    return true;
                }
                handleLocate(sender);
                return true;
            }
            default -> {
                sender.sendMessage("§c/mace <status|reset|locate>");
                return true;
            }
        }
    }

    private void handleStatus(CommandSender sender) {
        if (manager.maceExists()) {
            sender.sendMessage("§6Mace Status: §2EXISTS");
            sender.sendMessage("§6Crafter: §b" + manager.getCrafter());
        } else {
            sender.sendMessage("§6Mace Status: §4DOES NOT EXIST");
        }
    }

    private void handleReset(CommandSender sender) {
        manager.resetMace();
        sender.sendMessage("§6Mace flag has been reset. A new Mace may be forged.");
        Bukkit.broadcastMessage("§6Admin §b" + sender.getName() + "§6 has reset the Mace. A new one may be forged.");
    }

    /**
     * Checks each online player's main hand, then off hand, then every inventory slot. It reports
     * only the first match and stops there.
     */
    private void handleLocate(CommandSender sender) {
        boolean found = false;
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (manager.isTheOneMace(p.getInventory().getItemInMainHand())) {
                sender.sendMessage("§6Found Mace in §b" + p.getName() + "§6's main hand.");
                found = true; break;
            }
            if (manager.isTheOneMace(p.getInventory().getItemInOffHand())) {
                sender.sendMessage("§6Found Mace in §b" + p.getName() + "§6's off hand.");
                found = true; break;
            }
            for (int i = 0; i < p.getInventory().getSize(); i++) {
                if (manager.isTheOneMace(p.getInventory().getItem(i))) {
                    // Slots are shown 1-based, so index 0 is reported as slot 1.
                    sender.sendMessage("§6Found Mace in §b" + p.getName() + "§6's inventory (slot " + (i + 1) + ").");
                    found = true; break;
                }
            }
            // The inner break only leaves the slot loop, so this check also ends the player loop.
            if (found) break;
        }
        if (!found) {
            sender.sendMessage("§cCould not locate the Mace.");
        }
    }

    /**
     * Runs on the main thread through the repeating task. Only online players' hands and
     * inventories are scanned. If the flag is set and no online player carries the tagged mace,
     * the flag is cleared, even when the mace sits in a container, on the ground or with an
     * offline player.
     */
    private void auditMace() {
        if (!manager.maceExists()) return;

        for (Player p : Bukkit.getOnlinePlayers()) {
            // A single match means the mace is accounted for, so the audit returns without
            // resetting.
            if (manager.isTheOneMace(p.getInventory().getItemInMainHand())) return;
            if (manager.isTheOneMace(p.getInventory().getItemInOffHand())) return;
            for (int i = 0; i < p.getInventory().getSize(); i++) {
                if (manager.isTheOneMace(p.getInventory().getItem(i))) return;
            }
        }

        manager.resetMace();
        Bukkit.broadcastMessage("§7The Mace has disappeared. A new one may be forged.");
    }
}
