/*
 * Keeps a player data entry for each online player: entries are made at construction for players
 * already online and again on join, and are deleted on quit. Joining players are then sent to
 * spawn and reset.
 */
package com.belrotra.eventcore.listeners;

import com.belrotra.eventcore.EventCore;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerDataListener implements Listener {

    // Private Fields
    private EventCore main;

    // Constructor
    public PlayerDataListener() {
        this.main = EventCore.getInstance();

        // Players already online fire no join event, so their entries are created here.
        main.getServer().getOnlinePlayers().forEach(player -> main.getPlayerDataManager().getOrCreate(player.getUniqueId()));
    }

    // Event Handlers
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        main.getPlayerDataManager().getOrCreate(event.getPlayer().getUniqueId());
        // This runs after getOrCreate, so the player's entry exists before the reset.
        main.getPlayerDataManager().sendToSpawnAndResetPlayer(event.getPlayer());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // The next join builds the entry again through getOrCreate.
        main.getPlayerDataManager().deletePlayer(event.getPlayer().getUniqueId());
    }

}
