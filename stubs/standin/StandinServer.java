// Stand-in for a Spigot server, to run EventCore without Minecraft: it starts mongo-java-server on localhost:27017,
// loads the plug-in the way a server does (plugin.yml's main class, a data folder under run/), enables it and reads
// console lines, printing what each player sees. `mvn -q compile exec:java` starts it; the README lists the lines.
package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class StandinServer {

    private final Server server;
    private final File pluginsFolder;
    private final MongoServer mongoServer = new MongoServer(new MemoryBackend());
    private final Map<Player, InventoryView> ownViews = new HashMap<>();
    private JavaPlugin plugin;

    public StandinServer(File root, PrintStream out) {
        this.server = new Server(out);
        this.pluginsFolder = new File(root, "plugins");
        mongoServer.bind("localhost", 27017);
    }

    public static void main(String[] args) throws Exception {
        StandinServer standin = new StandinServer(new File("run"), System.out);
        standin.enable();

        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (standin) {
                    standin.server.getScheduler().tick();
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException exception) {
                    return;
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            synchronized (standin) {
                try {
                    standin.handle(line.trim());
                } catch (RuntimeException | ReflectiveOperationException exception) {
                    System.out.println("(could not handle that line: " + exception + ")");
                }
            }
        }

        synchronized (standin) {
            standin.stop();
        }
        System.exit(0);
    }

    public Server getServer() {
        return server;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    // Loads a new instance of the plug-in's main class, as named by plugin.yml, and enables it
    public void enable() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        server.print("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
        server.getPluginManager().enablePlugin(plugin);
        server.getScheduler().runDueTasks();
    }

    public void disable() {
        server.print("[" + plugin.getName() + "] Disabling " + plugin.getName());
        server.getPluginManager().disablePlugin(plugin);
        server.getCommandMap().clearCommands();
    }

    public void stop() {
        disable();
        mongoServer.shutdownNow();
    }

    // Handles one console line; a task handed over without a delay has run when it returns
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");

        switch (words[0]) {
            case "" -> {
            }
            case "wait" -> {
                for (int i = 0; i < Double.parseDouble(words[1]) * 20; i++) {
                    server.getScheduler().tick();
                }
            }
            case "reload" -> {
                disable();
                enable();
            }
            default -> {
                Player player = server.getKnownPlayer(words[0]);
                if (!player.isOnline()) {
                    server.addPlayer(player);
                    // The join line is printed before the event and whatever its listeners do,
                    // unlike Spigot, which prints the join message the listeners leave set, or
                    // none if they clear it.
                    server.print(player.getName() + " joined the game");
                    server.getPluginManager().callEvent(new PlayerJoinEvent(player));
                }
                if (words.length > 1) {
                    act(player, words[1], Arrays.copyOfRange(words, 2, words.length), line.substring(words[0].length() + 1));
                }
            }
        }

        server.getScheduler().runDueTasks();
    }

    private void act(Player player, String action, String[] args, String text) {
        ItemStack held = player.getInventory().getItem(player.getInventory().getHeldItemSlot());
        Location location = player.getLocation();
        int x = (int) Math.floor(location.getX());
        int y = (int) Math.floor(location.getY());
        int z = (int) Math.floor(location.getZ()) + 1;

        switch (action) {
            case "op", "deop" -> {
                player.setOp(action.equals("op"));
                server.print("Made " + player.getName() + (player.isOp() ? " a server operator" : " no longer a server operator"));
            }
            case "move" -> player.teleport(new Location(location.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
            case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(args[0].toUpperCase()), args.length > 1 ? Integer.parseInt(args[1]) : 1));
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(args[0]));
            case "use" -> call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
            case "drop" -> {
                if (held == null) {
                    player.sendMessage("(nothing in hand to drop)");
                } else if (call(new PlayerDropItemEvent(player, new Item(held.clone())))) {
                    player.sendMessage("(could not drop " + held.getType() + ")");
                } else {
                    held.setAmount(held.getAmount() - 1);
                    player.getInventory().setItem(player.getInventory().getHeldItemSlot(), held.getAmount() > 0 ? held : null);
                    player.sendMessage("(dropped " + held.getType() + ")");
                }
            }
            case "place" -> {
                if (held == null || location.getWorld().getBlockType(x, y, z) != Material.AIR) {
                    player.sendMessage("(nothing to place, or no room at " + x + " " + y + " " + z + ")");
                } else if (call(new BlockPlaceEvent(player))) {
                    player.sendMessage("(could not place " + held.getType() + " at " + x + " " + y + " " + z + ")");
                } else {
                    // Placing leaves the held stack as it was, unlike Spigot in survival mode,
                    // where placing a block uses up one item.
                    location.getWorld().setBlockType(x, y, z, held.getType());
                    player.sendMessage("(placed " + held.getType() + " at " + x + " " + y + " " + z + ")");
                }
            }
            case "break" -> {
                Material block = location.getWorld().getBlockType(x, y, z);
                if (block == Material.AIR) {
                    player.sendMessage("(no block at " + x + " " + y + " " + z + ")");
                } else if (call(new BlockBreakEvent(player))) {
                    player.sendMessage("(could not break " + block + " at " + x + " " + y + " " + z + ")");
                } else {
                    // Breaking only turns the block into air and yields no drops, unlike Spigot in
                    // survival mode.
                    location.getWorld().setBlockType(x, y, z, Material.AIR);
                    player.sendMessage("(broke " + block + " at " + x + " " + y + " " + z + ")");
                }
            }
            case "click" -> click(player, Integer.parseInt(args[0]), args.length > 1 ? ClickType.valueOf(args[1].toUpperCase()) : ClickType.LEFT);
            case "rename" -> {
                InventoryView view = player.getOpenInventory();
                if (view == null || view.getTopInventory().getSize() != 3 || view.getTopInventory().getItem(0) == null) {
                    player.sendMessage("(no anvil open)");
                    return;
                }
                ItemStack result = view.getTopInventory().getItem(0).clone();
                ItemMeta meta = result.getItemMeta();
                meta.setDisplayName(text.substring(action.length() + 1));
                result.setItemMeta(meta);
                view.getTopInventory().setItem(2, result);
                click(player, 2, ClickType.LEFT);
            }
            case "look" -> look(player);
            case "quit" -> {
                player.closeInventory();
                call(new PlayerQuitEvent(player));
                server.removePlayer(player);
                // As with joining, the leave line is printed whatever the quit event's listeners
                // did, unlike Spigot, which prints the quit message they leave set.
                server.print(player.getName() + " left the game");
            }
            default -> {
                if (text.startsWith("/")) {
                    if (!server.getCommandMap().dispatch(player, text.substring(1))) {
                        player.sendMessage("Unknown command.");
                    }
                    return;
                }
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
                if (!call(event)) {
                    // The line goes to every online player, unlike Spigot, which sends it only to
                    // the event's recipients; the event is also fired on the console thread, not
                    // asynchronously as Spigot does for player chat.
                    server.broadcastMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
                }
            }
        }
    }

    // Fires the event; true when it was cancelled
    private boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        return event instanceof Cancellable cancellable && cancellable.isCancelled();
    }

    // A click on a raw slot of the open menu (the player's own slots follow it), or of the player's inventory;
    // a click that nobody cancels picks the item up onto the cursor, or puts the cursor's item down; the cursor over
    // the player's own inventory is kept between clicks
    private void click(Player player, int slot, ClickType type) {
        InventoryView view = player.getOpenInventory() != null ? player.getOpenInventory()
                : ownViews.computeIfAbsent(player, owner -> new InventoryView(owner, owner.getInventory()));

        // A click that is not cancelled swaps the whole cursor stack with the slot, whatever its
        // type, unlike Spigot, where a shift-click moves the stack to the other inventory and a
        // right-click picks up half.
        if (!call(new InventoryClickEvent(view, slot, type))) {
            ItemStack cursor = view.getCursor();
            view.setCursor(view.getItem(slot));
            view.setItem(slot, cursor);
        }
    }

    private void look(Player player) {
        String prefix = "[" + player.getName() + "]   ";
        server.print("[" + player.getName() + "] " + player.getGameMode() + " at " + player.getLocation() + ", holding slot " + player.getInventory().getHeldItemSlot());
        player.getInventory().printItems(prefix + "inventory ");

        InventoryView view = player.getOpenInventory();
        if (view != null) {
            server.print(prefix + "open: \"" + view.getTitle() + "\"" + (view.getCursor() != null ? ", cursor: " + view.getCursor() : ""));
        }

        Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            server.print(prefix + "sidebar: " + sidebar.getDisplayName());
            sidebar.getScores().entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                    .forEach(entry -> server.print(prefix + "  " + entry.getKey().replaceAll("(" + ChatColor.COLOR_CHAR + ".)+$", "")));
        }

        server.print(prefix + "sees: " + String.join(", ", server.getOnlinePlayers().stream()
                .filter(other -> other != player && player.canSee(other)).map(Player::getName).toList()));
    }
}
