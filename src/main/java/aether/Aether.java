/*
 * Creates one Board per player, keyed by UUID in a ConcurrentHashMap, and refreshes them all from
 * a single repeating task that uses the shared adapter. The constructor registers itself as a
 * listener, builds boards for players already online and then starts the timer. After that, joins
 * add or replace a board and quits drop it.
 */
package aether;

import aether.scoreboard.Board;
import aether.scoreboard.BoardAdapter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

// Keeps a sidebar for every online player, filled from the adapter twice a second
public class Aether implements Listener {

    private final BoardAdapter adapter;
    private final Map<UUID, Board> boards = new ConcurrentHashMap<>();

    public Aether(JavaPlugin plugin, BoardAdapter adapter) {
        this.adapter = adapter;

        plugin.getServer().getPluginManager().registerEvents(this, plugin);

        // Players who are online when this is constructed, for example after a plugin reload,
        // never fire a join event, so they are seeded here.
        for (Player player : plugin.getServer().getOnlinePlayers()) {
            boards.put(player.getUniqueId(), new Board(player, adapter));
        }

        // A delay of 0 starts the task on the next tick, and the 10-tick period sets the refresh
        // rate, since 20 ticks make one second. Bukkit runs runTaskTimer tasks on the main thread,
        // where scoreboard calls belong.
        plugin.getServer().getScheduler().runTaskTimer(plugin, () -> boards.values().forEach(board -> board.update(adapter)), 0L, 10L);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // put replaces any board already kept for the same UUID.
        boards.put(event.getPlayer().getUniqueId(), new Board(event.getPlayer(), adapter));
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Removing the board only stops its updates; the player's scoreboard is not reset here.
        boards.remove(event.getPlayer().getUniqueId());
    }
}
