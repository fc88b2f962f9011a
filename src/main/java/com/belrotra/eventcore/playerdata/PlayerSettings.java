/*
 * Holds two per-player boolean toggles that both start enabled, with accessors generated by Lombok
 * @Data.
 */
package com.belrotra.eventcore.playerdata;

import lombok.Data;

@Data
public class PlayerSettings {

    private boolean scoreboardEnabled;
    private boolean playersEnabled;

    public PlayerSettings() {
        scoreboardEnabled = true;
        playersEnabled = true;
    }

}
