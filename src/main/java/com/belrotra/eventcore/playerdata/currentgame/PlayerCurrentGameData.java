/*
 * Holds only the plugin instance, captured at construction, with accessors from Lombok @Data.
 */
package com.belrotra.eventcore.playerdata.currentgame;

import com.belrotra.eventcore.EventCore;

import lombok.Data;

@Data
public class PlayerCurrentGameData {

    private EventCore main;

    public PlayerCurrentGameData() {
        this.main = EventCore.getInstance();
    }

}
