/*
 * Holds the player a menu is built for, fixed at construction.
 */
package com.belrotra.eventcore.menusystem;

import org.bukkit.entity.Player;

public class PlayerMenuUtil {

    private final Player owner;

    public PlayerMenuUtil(Player owner) {
        this.owner = owner;
    }
}
