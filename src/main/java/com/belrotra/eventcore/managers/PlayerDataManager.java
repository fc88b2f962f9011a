/*
 * Caches PlayerData per UUID in memory and loads and saves the chat colour in a MongoDB players
 * collection keyed by the unique-id string. It also returns players to spawn. Reset goes through
 * resetPlayer, which sets the player's state to SPAWN, clears the player and then rebuilds on the
 * next tick who can see whom. resetPlayerView applies each player's show-players setting and then
 * reapplies vanish through StaffManager so that vanished staff stay hidden.
 */
package com.belrotra.eventcore.managers;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.playerdata.PlayerData;
import com.belrotra.eventcore.playerdata.PlayerState;
import com.belrotra.eventcore.utils.PlayerUtil;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.UpdateOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bson.Document;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDataManager {

    private EventCore main;
    private Map<UUID, PlayerData> players;

    public PlayerDataManager() {
        main = EventCore.getInstance();
        players = new HashMap<>();
    }

    public PlayerData getOrCreate(UUID uniqueId) {
        // Creates and stores a record on first access, so later lookups return the same object.
        return players.computeIfAbsent(uniqueId, PlayerData::new);
    }

    public PlayerData getPlayerData(UUID uniqueId) {
        // Unlike getOrCreate, a missing UUID gets a new PlayerData that is not stored, so changes
        // to it are lost. The default is also built on every call.
        return players.getOrDefault(uniqueId, new PlayerData(uniqueId));
    }

    public Collection<PlayerData> getAllPlayers() {
        return players.values();
    }

    public void loadPlayerData(PlayerData playerData) {
        Document foundDocument = main.getMongoManager().getPlayers().find(Filters.eq("unique-id", playerData.getUniqueId().toString())).first();

        // A missing document or chat-color field leaves the defaults. ChatColor.valueOf throws
        // IllegalArgumentException if the stored name is not a ChatColor constant.
        if (foundDocument != null) {
            if (foundDocument.getString("chat-color") != null) {
                playerData.setChatColor(ChatColor.valueOf(foundDocument.getString("chat-color")));
            }
        }

        // The record is marked loaded even when no document was found.
        playerData.setLoaded(true);
    }

    public void savePlayerData(PlayerData playerData) {
        Document playerDataDocument = new Document();
        playerDataDocument.put("unique-id", playerData.getUniqueId().toString());

        if (playerData.getChatColor() != null) {
            // The enum name is stored, which matches what loadPlayerData passes to valueOf.
            playerDataDocument.put("chat-color", playerData.getChatColor().name());
        }

        // replaceOne swaps the whole document, so a null chat colour removes any stored one.
        // upsert inserts the document when none matches.
        main.getMongoManager().getPlayers().replaceOne(Filters.eq("unique-id", playerData.getUniqueId().toString()),
                playerDataDocument, new UpdateOptions().upsert(true));
    }

    public void deletePlayer(UUID uniqueId) {
        // The Mongo write runs off the main thread, and the cache entry is removed only after the
        // save.
        main.getServer().getScheduler().runTaskAsynchronously(main, () -> {
            savePlayerData(players.get(uniqueId));
            players.remove(uniqueId);
        });
    }

    public MongoCursor<Document> getPlayersSorted(String stat) {
        Document sortBy = new Document();
        // The value -1 sorts on the given field in descending order, and the cursor yields at most
        // the top ten documents.
        sortBy.put(stat, -1);
        return main.getMongoManager().getPlayers().find()
                .sort(sortBy)
                .limit(10)
                .iterator();
    }

    public void sendToSpawnAndResetPlayer(Player player) {
        resetPlayer(player);
        giveSpawnItemsToPlayer(player);

        // The reset happens even for offline players; only the teleport needs the player online
        // and a spawn that has been set.
        if (!player.isOnline()) {
            return;
        }

        if (main.getSpawnManager().getSpawnLocation() != null) {
            player.teleport(main.getSpawnManager().getSpawnLocation().toBukkitLocation());
        }
    }

    public void giveSpawnItemsToPlayer(Player player) {
        player.updateInventory();
    }

    public void sendPlayerToSpawn(Player player) {
        if (!player.isOnline()) {
            return;
        }
        if (main.getSpawnManager().getSpawnLocation() != null) {
            player.teleport(main.getSpawnManager().getSpawnLocation().toBukkitLocation());
        }
    }

    public void resetPlayer(Player player) {
        PlayerData playerData = getPlayerData(player.getUniqueId());
        playerData.setPlayerState(PlayerState.SPAWN);
        PlayerUtil.clearPlayer(player);
        giveSpawnItemsToPlayer(player);

        if (!player.isOnline()) {
            return;
        }

        resetPlayerView();
    }

    public void resetPlayerView() {
        new BukkitRunnable() {
            @Override
            public void run() {
                main.getServer().getOnlinePlayers().forEach(player -> {
                    PlayerData playerData = main.getPlayerDataManager().getPlayerData(player.getUniqueId());
                    if (playerData.getPlayerSettings().isPlayersEnabled()) {
                        main.getServer().getOnlinePlayers().forEach(playerOnline -> player.showPlayer(playerOnline));
                    } else {
                        main.getServer().getOnlinePlayers().forEach(playerOnline -> player.hidePlayer(playerOnline));
                    }
                });

                for (Player playerOnline : main.getServer().getOnlinePlayers()) {
                    if (main.getStaffManager().isPlayerVanished(playerOnline)) {
                        main.getStaffManager().setVanish(playerOnline, true);
                    }
                }
            }
        }.runTask(main);
    }

    public Map<UUID, PlayerData> getPlayers() {
        return players;
    }
}
