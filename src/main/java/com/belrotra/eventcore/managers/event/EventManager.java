/*
 * Loads the single event kept under the EVENT section of the main plugin config when constructed,
 * and writes it back on demand. loadConfig rebuilds teams and spawn points from stored strings and
 * UUIDs, and falls back to a built-in event when nothing is saved or reading throws a
 * NullPointerException. saveConfig does the reverse for every field, then saves the file through
 * the main config wrapper. The Event is held by reference, so changes made through getEvent()
 * persist only after a later saveConfig call.
 */
package com.belrotra.eventcore.managers.event;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.event.teams.Team;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.CustomLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class EventManager {

    private EventCore main;
    private FileConfiguration config;
    private Event event;

    /**
     * The plugin instance and its main config must exist before this runs, and the fallback path
     * also reads the spawn manager, so that must already be set up too.
     */
    public EventManager() {
        main = EventCore.getInstance();
        config = main.getMainConfig().getConfig();
        loadConfig();
    }

    private void loadConfig() {
        // EVENT.NAME stands for the whole saved event: when it is absent nothing else under EVENT
        // is read and the defaults below are used.
        if(config.contains("EVENT.NAME")) {
            try {
                List<Team> teams = new ArrayList<>();
                List<CustomLocation> teamSpawnPoints = new ArrayList<>();


                // A missing TEAMS section, which is how saveConfig stores zero teams, leaves the
                // team list empty.
                if(config.get("EVENT.TEAMS") != null) {
                    if(config.getConfigurationSection("EVENT.TEAMS") != null) {
                        ConfigurationSection configurationSection = config.getConfigurationSection("EVENT.TEAMS");
                        // Each child key is one team; saveConfig writes them as 0, 1, 2 and so on,
                        // and the key is only used to build paths, not kept in the Team.
                        configurationSection.getKeys(false).forEach(index -> {
                            String name = "";
                            UUID leader = null;
                            List<UUID> allPlayers = new ArrayList<>();
                            List<UUID> playingPlayers = new ArrayList<>();

                            // A missing NAME gives an empty name and a missing LEADER a null
                            // leader, matching how saveConfig drops a null leader.
                            if (configurationSection.getString(index + ".NAME") != null) {
                                name = configurationSection.getString(index + ".NAME");
                            }

                            if (configurationSection.getString(index + ".LEADER") != null) {
                                leader = UUID.fromString(configurationSection.getString(index + ".LEADER"));
                            }

                            // getStringList yields an empty list for a missing key, so a team
                            // without stored lists loads with no members; each stored string must
                            // be a valid UUID.
                            for (String allPlayerUUID : configurationSection.getStringList(index + ".ALL-PLAYERS")) {
                                allPlayers.add(UUID.fromString(allPlayerUUID));
                            }

                            for (String playingPlayerUUID : configurationSection.getStringList(index + ".PLAYING-PLAYERS")) {
                                playingPlayers.add(UUID.fromString(playingPlayerUUID));
                            }

                            // The four-argument constructor keeps the saved PLAYING-PLAYERS list
                            // instead of resetting it to all players.
                            teams.add(new Team(name, leader, allPlayers, playingPlayers));
                        });
                    }
                }

                for (String teamSpawnPoint : config.getStringList("EVENT.TEAM-SPAWN-POINTS")) {
                    teamSpawnPoints.add(CustomLocation.stringToLocation(teamSpawnPoint));
                }

                // Missing numeric and boolean keys read as 0 and false here; only a
                // NullPointerException thrown while building this object or the lists above
                // reaches the catch.
                event = new Event(
                        config.getString("EVENT.NAME"),
                        CustomLocation.stringToLocation(config.getString("EVENT.SPAWN-POINT")),
                        config.getInt("EVENT.DURATION"),
                        teams,
                        config.getInt("EVENT.AMOUNT-OF-TEAMS"),
                        config.getInt("EVENT.AMOUNT-PER-TEAM"),
                        teamSpawnPoints,
                        config.getBoolean("EVENT.TOGGLEABLE-OPTIONS.SCOREBOARD-ENABLED"),
                        config.getBoolean("EVENT.TOGGLEABLE-OPTIONS.TIMER-ENABLED"),
                        config.getBoolean("EVENT.TOGGLEABLE-OPTIONS.EVENTS.ENABLED"),
                        config.getBoolean("EVENT.TOGGLEABLE-OPTIONS.EVENTS.BLOCK-PLACE.ENABLED"),
                        config.getBoolean("EVENT.TOGGLEABLE-OPTIONS.EVENTS.BLOCK-BREAK.ENABLED"),
                        config.getBoolean("EVENT.STARTED")
                );

            } catch(NullPointerException exception) {
                // After the message event is still null, so the check below installs the defaults.
                main.getServer().getConsoleSender().sendMessage(ColorUtils.translate("&cEvent information not found"));
            }
        }

        // Defaults: named Event, spawn at the spawn manager's location, duration 600, 2 teams of
        // 10, no teams or team spawns yet, scoreboard and timer on, all event toggles off, not
        // started.
        if(event == null) {
            event = new Event(
                    "Event",
                    main.getSpawnManager().getSpawnLocation(),
                    600,
                    new ArrayList<>(),
                    2,
                    10,
                    new ArrayList<>(),
                    true,
                    true,
                    false,
                    false,
                    false,
                    false
            );
        }
    }

    public void saveConfig() {
        List<String> teamSpawnPoints = new ArrayList<>();

        // Both branches clear EVENT.TEAMS first so no stale indexes remain: saving 2 teams after 3
        // were stored would otherwise leave key 2 behind and load it as a third team.
        if(event.getTeams().size() == 0) {
            config.set("EVENT.TEAMS", null);
        } else {
            config.set("EVENT.TEAMS", null);
            // Teams are written under keys 0, 1, 2 and so on, in list order.
            int index = 0;

            for (Team team : event.getTeams()) {
                List<String> allPlayers = new ArrayList<>();
                List<String> playingPlayers = new ArrayList<>();

                for (UUID allPlayerUUID : team.getAllPlayers()) {
                    allPlayers.add(allPlayerUUID.toString());
                }

                for (UUID playingPlayerUUID : team.getPlayingPlayers()) {
                    playingPlayers.add(playingPlayerUUID.toString());
                }

                config.set("EVENT.TEAMS." + index + ".NAME", team.getName());
                // Setting a null value removes the key, so a team without a leader loads back with
                // a null leader.
                config.set("EVENT.TEAMS." + index + ".LEADER", team.getLeader() == null ? null : team.getLeader().toString());
                config.set("EVENT.TEAMS." + index + ".ALL-PLAYERS", allPlayers);
                config.set("EVENT.TEAMS." + index + ".PLAYING-PLAYERS", playingPlayers);

                index++;
            }
        }

        for (CustomLocation teamSpawnPoint : event.getTeamSpawnPoints()) {
            teamSpawnPoints.add(CustomLocation.locationToString(teamSpawnPoint));
        }

        config.set("EVENT.NAME", event.getName());
        config.set("EVENT.SPAWN-POINT", CustomLocation.locationToString(event.getSpawnPoint()));
        config.set("EVENT.DURATION", event.getDuration());
        config.set("EVENT.AMOUNT-OF-TEAMS", event.getAmountOfTeams());
        config.set("EVENT.AMOUNT-PER-TEAM", event.getAmountPerTeam());
        config.set("EVENT.TEAM-SPAWN-POINTS", teamSpawnPoints);
        config.set("EVENT.TOGGLEABLE-OPTIONS.SCOREBOARD-ENABLED", event.isScoreboardEnabled());
        config.set("EVENT.TOGGLEABLE-OPTIONS.TIMER-ENABLED", event.isTimerEnabled());
        config.set("EVENT.TOGGLEABLE-OPTIONS.EVENTS.ENABLED", event.isEventsEnabled());
        config.set("EVENT.TOGGLEABLE-OPTIONS.EVENTS.BLOCK-PLACE.ENABLED", event.isBlockPlaceEventEnabled());
        config.set("EVENT.TOGGLEABLE-OPTIONS.EVENTS.BLOCK-BREAK.ENABLED", event.isBlockBreakEventEnabled());
        config.set("EVENT.STARTED", event.isStarted());

        // Only here do the values set above reach disk; until then they live in the in-memory
        // configuration.
        main.getMainConfig().save();
    }

    public EventCore getMain() {
        return main;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public Event getEvent() {
        return event;
    }

    public void setMain(EventCore main) {
        this.main = main;
    }

    public void setConfig(FileConfiguration config) {
        this.config = config;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
}
