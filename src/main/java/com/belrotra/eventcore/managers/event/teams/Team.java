/*
 * Tracks one team's members as player UUIDs, keeping everyone who joined apart from those still
 * playing, and resolves either list to online players on demand. killPlayer only shrinks the
 * playing list, so allPlayers keeps the full roster.
 */
package com.belrotra.eventcore.managers.event.teams;

import com.belrotra.eventcore.EventCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.entity.Player;

public class Team {

    private EventCore main;
    private String name;
    private List<UUID> allPlayers;
    private List<UUID> playingPlayers = new ArrayList<>();
    private UUID leader;

    /**
     * Starts every member as playing by copying allPlayers into its own list, so later kills leave
     * allPlayers untouched.
     */
    public Team(String name, UUID leader, List<UUID> allPlayers) {
        main = EventCore.getInstance();
        this.name = name;
        this.leader = leader;
        this.allPlayers = allPlayers;
        playingPlayers.addAll(allPlayers);
    }

    /**
     * Keeps the given list itself as the playing list, as used when loading saved state.
     */
    public Team(String name, UUID leader, List<UUID> allPlayers, List<UUID> playingPlayers) {
        main = EventCore.getInstance();
        this.name = name;
        this.leader = leader;
        this.allPlayers = allPlayers;
        this.playingPlayers = playingPlayers;
    }

    public void killPlayer(UUID uuid) {
        playingPlayers.remove(uuid);
    }

    public Stream<Player> allPlayers() {
        // Server.getPlayer returns null for offline players, so they are dropped; the lazy stream
        // looks players up when consumed, not when this is called.
        return allPlayers.stream().map(main.getServer()::getPlayer).filter(Objects::nonNull);
    }

    public Stream<Player> playingPlayers() {
        return playingPlayers.stream().map(main.getServer()::getPlayer).filter(Objects::nonNull);
    }


    public EventCore getMain() {
        return main;
    }

    public String getName() {
        return name;
    }

    public List<UUID> getAllPlayers() {
        return allPlayers;
    }

    public List<UUID> getPlayingPlayers() {
        return playingPlayers;
    }

    public UUID getLeader() {
        return leader;
    }

    public void setMain(EventCore main) {
        this.main = main;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAllPlayers(List<UUID> allPlayers) {
        this.allPlayers = allPlayers;
    }

    public void setPlayingPlayers(List<UUID> playingPlayers) {
        this.playingPlayers = playingPlayers;
    }

    public void setLeader(UUID leader) {
        this.leader = leader;
    }
}
