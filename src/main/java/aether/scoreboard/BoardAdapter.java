/*
 * Supplies a Board's content: a one-time hook on the new scoreboard before it is shown, then lines
 * and title on each update, where null lines hide the sidebar.
 */
package aether.scoreboard;

import aether.scoreboard.cooldown.BoardCooldown;

import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public interface BoardAdapter {

    String getTitle(Player player);

    List<String> getScoreboard(Player player, Board board, Set<BoardCooldown> cooldowns);

    void onScoreboardCreate(Player player, Scoreboard scoreboard);
}
