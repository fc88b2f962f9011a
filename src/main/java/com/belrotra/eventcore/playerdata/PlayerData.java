/*
 * Holds per-player data keyed by UUID: state, settings, current-game data and a chat colour, with
 * accessors generated by Lombok. A new instance starts in SPAWN with default settings and loaded
 * set to false, then passes itself to the player data manager to be loaded.
 */
package com.belrotra.eventcore.playerdata;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.PlayerDataManager;
import com.belrotra.eventcore.playerdata.currentgame.PlayerCurrentGameData;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.ChatColor;

@Setter
@Getter
public class PlayerData {

    private PlayerDataManager playerDataManager;

    private PlayerState playerState;

    private PlayerSettings playerSettings;
    private PlayerCurrentGameData currentGameData;

    private UUID uniqueId;
    private boolean loaded;

    private ChatColor chatColor;

    public PlayerData(UUID uniqueId) {
        this.playerDataManager = EventCore.getInstance().getPlayerDataManager();
        this.playerState = PlayerState.SPAWN;
        this.playerSettings = new PlayerSettings();
        this.currentGameData = new PlayerCurrentGameData();

        this.uniqueId = uniqueId;
        this.loaded = false;

        // This call comes last, so every field already has its default when the manager receives
        // the object.
        playerDataManager.loadPlayerData(this);
    }

    public boolean isInSpawn() {
        return playerState == PlayerState.SPAWN;
    }

}
