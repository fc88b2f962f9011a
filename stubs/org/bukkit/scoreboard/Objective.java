// Stand-in for Bukkit's org.bukkit.scoreboard.Objective: a display name and a score for each entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    private final Scoreboard scoreboard;
    private final Map<String, Integer> scores = new LinkedHashMap<>();
    private String displayName = "";

    Objective(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * The slot is ignored and this always becomes the sidebar, unlike Bukkit.
     */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.setSidebar(this);
    }

    public Score getScore(String entry) {
        return score -> scores.put(entry, score);
    }

    // Entries and their scores, for the console's view of the sidebar
    public Map<String, Integer> getScores() {
        return scores;
    }
}
