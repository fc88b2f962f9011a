// Stand-in for Bukkit's org.bukkit.Server: online players, worlds, scheduler, plug-in manager, command map and
// scoreboards of one server, printing what the console and each player are sent.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

    private final PrintStream out;
    private final Map<String, Player> knownPlayers = new HashMap<>();
    private final Map<UUID, Player> onlinePlayers = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(commandMap);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender(this);

    public Server(PrintStream out) {
        this.out = out;
        worlds.put("world", new World("world"));
        Bukkit.setServer(this);
    }

    // Prints a line as the console shows it, colour codes written as &x
    public void print(String line) {
        out.println(line.replace(ChatColor.COLOR_CHAR, '&'));
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // Returns a fresh copy on each call, which later joins do not change and callers may
        // modify; Bukkit returns an unmodifiable view.
        return new ArrayList<>(onlinePlayers.values());
    }

    public Player getPlayer(UUID uniqueId) {
        return onlinePlayers.get(uniqueId);
    }

    public Player getPlayerExact(String name) {
        return onlinePlayers.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public OfflinePlayer getOfflinePlayer(UUID uniqueId) {
        return knownPlayers.values().stream().filter(player -> player.getUniqueId().equals(uniqueId))
                .<OfflinePlayer>map(player -> player).findFirst().orElse(() -> null);
    }

    // The player of that name, the same one each time they join; new ones start at the world's spawn
    public Player getKnownPlayer(String name) {
        return knownPlayers.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name, worlds.get("world").getSpawnLocation()));
    }

    public void addPlayer(Player player) {
        onlinePlayers.put(player.getUniqueId(), player);
    }

    public void removePlayer(Player player) {
        onlinePlayers.remove(player.getUniqueId());
    }

    /**
     * Sends to every online player and to the console with no permission check, and returns
     * nothing; Bukkit returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        consoleSender.sendMessage(message);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
