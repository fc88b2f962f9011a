// Stand-in for Bukkit's org.bukkit.scoreboard.ScoreboardManager.
package org.bukkit.scoreboard;

public class ScoreboardManager {

    /**
     * No getMainScoreboard here, unlike Bukkit.
     */
    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
