/*
 * Owns one player's private scoreboard with a single dummy objective and redraws its sidebar from
 * the adapter on each update call. The constructor lets the adapter prepare the new scoreboard,
 * shows it to the player, then fills it once. This way a board is populated before the first timed
 * refresh.
 */
package aether.scoreboard;

import aether.scoreboard.cooldown.BoardCooldown;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Board {

    private final Player player;
    private final Scoreboard scoreboard;
    private final Objective objective;
    private final Set<BoardCooldown> cooldowns = new HashSet<>();

    public Board(Player player, BoardAdapter adapter) {
        this.player = player;
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        this.objective = scoreboard.registerNewObjective("aether", "dummy");

        adapter.onScoreboardCreate(player, scoreboard);
        player.setScoreboard(scoreboard);
        update(adapter);
    }

    // Lines are kept apart by an invisible colour code, so equal (and blank) lines all show
    public void update(BoardAdapter adapter) {
        // The adapter receives the board's own mutable cooldown set, so entries it adds or drops
        // persist across updates of this board.
        List<String> lines = adapter.getScoreboard(player, this, cooldowns);

        // A null list hides the sidebar but leaves the earlier scores in place, and the next
        // non-null update shows it again.
        if (lines == null) {
            scoreboard.clearSlot(DisplaySlot.SIDEBAR);
            return;
        }

        List<String> entries = new ArrayList<>();

        for (int i = 0; i < lines.size(); i++) {
            // Line i takes the i-th ChatColor constant as its suffix, so a list may hold at most
            // ChatColor.values().length lines.
            String entry = lines.get(i) + ChatColor.values()[i];

            entries.add(entry);
            // Scores count down from the top: with three lines they get 3, 2 and 1. The sidebar
            // sorts highest first, so the shown order matches the list.
            objective.getScore(entry).setScore(lines.size() - i);
        }

        // Entries left over from a longer or different previous list are reset; otherwise old
        // lines would stay below the new ones.
        for (String entry : scoreboard.getEntries()) {
            if (!entries.contains(entry)) {
                scoreboard.resetScores(entry);
            }
        }

        objective.setDisplayName(adapter.getTitle(player));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    }
}
