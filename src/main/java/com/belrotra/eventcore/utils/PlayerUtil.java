/*
 * Empties a player's inventory and armour, switches the player to survival mode and sends the
 * emptied inventory to the client.
 */
package com.belrotra.eventcore.utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class PlayerUtil {

    public static void clearPlayer(Player player) {
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.setGameMode(GameMode.SURVIVAL);
        player.updateInventory();
    }
}
