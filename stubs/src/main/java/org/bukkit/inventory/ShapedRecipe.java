// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;

public class ShapedRecipe implements Recipe {

    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>(Map.of(' ', Material.AIR));
    private String shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.result = result; }
    public void shape(String... rows) { shape = String.join("", rows); }
    public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }
    public ItemStack getResult() { return result.clone(); }
    /**
     * Matches only this exact 3x3 layout; Minecraft also accepts mirrored placements.
     */
    public boolean matches(List<Material> grid) { return shape.chars().mapToObj(c -> ingredients.get((char) c)).toList().equals(grid); }
}
