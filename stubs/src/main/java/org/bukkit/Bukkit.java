// Stand-in for a Minecraft server and Bukkit's gateway to it, driven by console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static Bukkit server;

    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Item> ground = new ArrayList<>();
    private final Map<?, ?> description;
    private final JavaPlugin plugin;
    private Runnable task;
    private long wait, period;

    public Bukkit() throws Exception {
        server = this;
        ShapedRecipe vanilla = new ShapedRecipe(null, new ItemStack(Material.MACE));
        vanilla.shape("   ", " H ", " B ");
        vanilla.setIngredient('H', Material.HEAVY_CORE);
        vanilla.setIngredient('B', Material.BREEZE_ROD);
        recipes.add(vanilla);
        description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, (String) description.get("name"));
        plugin.onEnable();
    }

    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    public static Iterator<Recipe> recipeIterator() { return server.recipes.iterator(); }

    /**
     * Returns nothing, while Bukkit returns how many players received the message.
     */
    public static void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) player.sendMessage(message);
        server.console.sendMessage(message);
    }

    public Bukkit getPluginManager() { return this; }
    public Bukkit getScheduler() { return this; }
    public void addRecipe(Recipe recipe) { recipes.add(recipe); }
    /**
     * The plugin argument is ignored; Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Keeps only the latest task and always returns id 1; Bukkit runs every scheduled task under
     * its own id.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { this.task = task; wait = delay; this.period = period; return 1; }

    private void call(Object event) throws Exception {
        // Handlers run in registration order, ignoring priority and ignoreCancelled; Bukkit orders
        // handlers by priority and skips cancelled events for ignoreCancelled handlers.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {event.getClass()}))
                    method.invoke(listener, event);
    }

    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "" -> { }
                case "join" -> {
                    if (w.length > 2 && !w[2].equals("op")) throw new IllegalArgumentException();
                    players.put(w[1], new Player(w[1], w.length > 2));
                }
                case "despawn" -> {
                    for (Item item : ground) call(new ItemDespawnEvent(item));
                    ground.clear();
                }
                case "tick" -> {
                    for (long n = Long.parseLong(w[1]); n > 0; n--) if (task != null && --wait <= 0) { wait = period; task.run(); }
                }
                default -> {
                    Player player = players.get(w[0]);
                    if (player == null) command(console, w);
                    else act(player, Arrays.copyOfRange(w, 1, w.length));
                }
            }
        } catch (Exception e) {
            System.out.println("Not understood: " + line);
        }
    }

    private void command(CommandSender sender, String[] w) {
        String name = w[0].substring(1);
        if (w[0].charAt(0) != '/' || !((Map<?, ?>) description.get("commands")).containsKey(name)) throw new IllegalArgumentException();
        plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(w, 1, w.length));
    }

    private void act(Player player, String[] w) throws Exception {
        Inventory inventory = player.getInventory();
        ItemStack[] slots = inventory.slots;
        switch (w[0]) {
            case "craft" -> {
                List<Material> grid = Arrays.stream(w, 1, 10).map(Material::valueOf).toList();
                inventory.recipe = recipes.stream().filter(recipe -> ((ShapedRecipe) recipe).matches(grid)).findFirst().orElse(null);
                inventory.result = inventory.recipe == null ? new ItemStack(Material.AIR) : inventory.recipe.getResult();
                call(new PrepareItemCraftEvent(inventory));
                player.sendMessage("Crafting grid shows " + inventory.result);
            }
            case "take" -> {
                if (inventory.result.getType() == Material.AIR) return;
                CraftItemEvent event = new CraftItemEvent(player);
                call(event);
                if (event.isCancelled()) return;
                slots[Arrays.asList(slots).subList(0, 36).indexOf(null)] = inventory.result;
                player.sendMessage("Took " + inventory.result);
                inventory.result = new ItemStack(Material.AIR);
            }
            case "hold" -> inventory.held = Objects.checkIndex(Integer.parseInt(w[1]), 9);
            case "swap" -> Collections.swap(Arrays.asList(slots), inventory.held, 40);
            case "drop" -> {
                int slot = Integer.parseInt(w[1]);
                Item item = new Item(Objects.requireNonNull(slots[slot]));
                call(new PlayerDropItemEvent(player, item));
                slots[slot] = null;
                ground.add(item);
            }
            default -> command(player, w);
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop"); ) server.run(line);
        server.plugin.onDisable();
    }
}
