/*
 * Supplies the scoreboard title and lines for the aether scoreboard library through BoardAdapter.
 * The title is the current event's name. Lines are built per player from their PlayerData, and the
 * method returns null when that data is missing, when the player has the scoreboard turned off, or
 * when the player is not at spawn. The spawn lines show the player's name, online count and ping,
 * then the event's player and team counts and a footer text.
 */
package com.belrotra.eventcore.scoreboard;

import aether.scoreboard.Board;
import aether.scoreboard.BoardAdapter;
import aether.scoreboard.cooldown.BoardCooldown;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.event.teams.Team;
import com.belrotra.eventcore.playerdata.PlayerData;
import com.belrotra.eventcore.playerdata.PlayerSettings;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardProvider implements BoardAdapter {

    private EventCore main = EventCore.getInstance();

    @Override
    public String getTitle(Player player) {
        return ColorUtils.translate("&b&l" + main.getEventManager().getEvent().getName());
    }

    @Override
    public List<String> getScoreboard(Player player, Board board, Set<BoardCooldown> cooldowns) {
        PlayerData playerData = main.getPlayerDataManager().getPlayerData(player.getUniqueId());

        if(playerData == null) {
            return null;
        }

        PlayerSettings playerSettings = playerData.getPlayerSettings();

        if(!playerSettings.isScoreboardEnabled()) {
            return null;
        }

        // Only SPAWN produces lines, because SPECTATING and IN_GAME break out and fall through to
        // the null return.
        switch (playerData.getPlayerState()) {
            case SPAWN:
                return getSpawnScoreboard(player, playerData);
            case SPECTATING:
                break;
            case IN_GAME:
                break;
        }

        return null;
    }

    @Override
    public void onScoreboardCreate(Player player, Scoreboard scoreboard) {}

    private List<String> getSpawnScoreboard(Player player, PlayerData playerData) {
        List<String> lines = new ArrayList<>();

        // Adds up the playing players across all teams, so teams with 3 and 4 give 7.
        int players = 0;
        for(Team team : main.getEventManager().getEvent().getTeams()) {
            players += team.getPlayingPlayers().size();
        }

        // Empty entries act as spacer lines between sections.
        lines.add(ColorUtils.translate(""));
        lines.add(ColorUtils.translate("&3┏ " + "&3&l" + player.getName()));
        lines.add(ColorUtils.translate("&3┝ &fOnline: &3" + main.getServer().getOnlinePlayers().size()));
        lines.add(ColorUtils.translate("&3┕ &fPing: &3" + player.getPing()));
        lines.add(ColorUtils.translate(""));
        lines.add(ColorUtils.translate("&3┏ &3&lEvent Information"));
        // Once the event has started this shows the team total, and before that it shows everyone
        // online.
        lines.add(ColorUtils.translate("&3┝ &fPlayers: &3" + ((main.getEventManager().getEvent().isStarted()) ? players : main.getServer().getOnlinePlayers().size())));
        lines.add(ColorUtils.translate("&3┕ &fTeams: &3" + main.getEventManager().getEvent().getAmountOfTeams()));
        lines.add(ColorUtils.translate(""));
        // The footer text is looked up under the "server-ip-address" key in Constants.INFORMATION.
        lines.add(ColorUtils.translate("&7&o" + Constants.INFORMATION.get("server-ip-address")));

        return lines;
    }

}
