/*
 * Holds one event's configuration and toggle flags as plain mutable state, with a getter and
 * setter per field and no checks of its own. EventManager builds it from the saved config at load,
 * or from built-in values when that fails, and writes every field back on save, so a field added
 * here must also be read and written there to survive a restart.
 */
package com.belrotra.eventcore.managers.event;

import com.belrotra.eventcore.managers.event.teams.Team;
import com.belrotra.eventcore.utils.CustomLocation;

import java.util.List;

public class Event {

    /*
    Event configuration
     */
    private String name;
    private CustomLocation spawnPoint;
    private int duration;
    /**
     * Nothing in this class keeps amountOfTeams equal to teams.size(), nor checks amountPerTeam
     * against each team's player lists.
     */
    private List<Team> teams;
    private int amountOfTeams;
    private int amountPerTeam;
    /**
     * Not paired with teams by any check here; saving writes this list in its current order.
     */
    private List<CustomLocation> teamSpawnPoints;

    /*
    Event settings
     */
    private boolean scoreboardEnabled;
    private boolean timerEnabled;
    private boolean eventsEnabled;
    private boolean blockPlaceEventEnabled;
    private boolean blockBreakEventEnabled;
    /**
     * Saved and reloaded like the other flags, so an event left started is still started after the
     * config is loaded again.
     */
    private boolean started;

    public String getName() {
        return name;
    }

    public CustomLocation getSpawnPoint() {
        return spawnPoint;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the stored list itself, not a copy, so teams added or removed through it change this
     * event and are what the next save writes.
     */
    public List<Team> getTeams() {
        return teams;
    }

    public int getAmountOfTeams() {
        return amountOfTeams;
    }

    public int getAmountPerTeam() {
        return amountPerTeam;
    }

    public List<CustomLocation> getTeamSpawnPoints() {
        return teamSpawnPoints;
    }

    public boolean isScoreboardEnabled() {
        return scoreboardEnabled;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    public boolean isEventsEnabled() {
        return eventsEnabled;
    }

    public boolean isBlockPlaceEventEnabled() {
        return blockPlaceEventEnabled;
    }

    public boolean isBlockBreakEventEnabled() {
        return blockBreakEventEnabled;
    }

    public boolean isStarted() {
        return started;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpawnPoint(CustomLocation spawnPoint) {
        this.spawnPoint = spawnPoint;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public void setAmountOfTeams(int amountOfTeams) {
        this.amountOfTeams = amountOfTeams;
    }

    public void setAmountPerTeam(int amountPerTeam) {
        this.amountPerTeam = amountPerTeam;
    }

    public void setTeamSpawnPoints(List<CustomLocation> teamSpawnPoints) {
        this.teamSpawnPoints = teamSpawnPoints;
    }

    public void setScoreboardEnabled(boolean scoreboardEnabled) {
        this.scoreboardEnabled = scoreboardEnabled;
    }

    public void setTimerEnabled(boolean timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    public void setEventsEnabled(boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    public void setBlockPlaceEventEnabled(boolean blockPlaceEventEnabled) {
        this.blockPlaceEventEnabled = blockPlaceEventEnabled;
    }

    public void setBlockBreakEventEnabled(boolean blockBreakEventEnabled) {
        this.blockBreakEventEnabled = blockBreakEventEnabled;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Argument order must match the positional call in EventManager; the six trailing booleans
     * share one type, so swapping two of them still compiles.
     */
    public Event(String name, CustomLocation spawnPoint, int duration, List<Team> teams, int amountOfTeams, int amountPerTeam, List<CustomLocation> teamSpawnPoints, boolean scoreboardEnabled, boolean timerEnabled, boolean eventsEnabled, boolean blockPlaceEventEnabled, boolean blockBreakEventEnabled, boolean started) {
        this.name = name;
        this.spawnPoint = spawnPoint;
        this.duration = duration;
        this.teams = teams;
        this.amountOfTeams = amountOfTeams;
        this.amountPerTeam = amountPerTeam;
        this.teamSpawnPoints = teamSpawnPoints;
        this.scoreboardEnabled = scoreboardEnabled;
        this.timerEnabled = timerEnabled;
        this.eventsEnabled = eventsEnabled;
        this.blockPlaceEventEnabled = blockPlaceEventEnabled;
        this.blockBreakEventEnabled = blockBreakEventEnabled;
        this.started = started;
    }

    /**
     * Leaves name, spawn point and both lists null, numbers zero and flags false; saving reads the
     * lists, so set them before saving.
     */
    public Event() {
    }
}
