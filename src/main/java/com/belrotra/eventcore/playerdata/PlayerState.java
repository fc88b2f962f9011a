/*
 * Lists where a player is: at spawn, spectating, or in a game.
 */
package com.belrotra.eventcore.playerdata;

public enum PlayerState {
    SPAWN, SPECTATING, IN_GAME;
}
