// Stand-in for Bukkit's org.bukkit.scoreboard.Score.
package org.bukkit.scoreboard;

/**
 * Only setScore, unlike Bukkit's Score.
 */
public interface Score {

    void setScore(int score);
}
