/*
 * Tests the management menus by script. "click" lines press a slot with an optional click type,
 * "rename" answers the anvil text prompt, and each opened menu is printed as "opens" followed by
 * its slots with material, amount, name and lore. Assertions read either the printed menu or the
 * event state, fetched through the event manager.
 */
package com.belrotra.eventcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrotra.eventcore.managers.event.Event;
import com.belrotra.eventcore.managers.event.teams.Team;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {

    /**
     * The event is looked up on each call, so every assertion sees the current one, even after a
     * reload.
     */
    private Event event() {
        return main().getEventManager().getEvent();
    }

    // What the last menu opened shows
    private static String lastMenu(String output) {
        // Throws StringIndexOutOfBoundsException if no menu was opened, since lastIndexOf then
        // returns -1.
        return output.substring(output.lastIndexOf("opens"));
    }

    @Test
    void chatManageMenuTogglesSlowsAndClearsTheChat() throws Exception {
        // Slot 11 shows the toggle with the chat not yet muted.
        assertTrue(run("Alice op", "Bob hi", "Alice /chat manage").contains("11: DIAMOND_SWORD x1 \"&b&lToggle Chat\" | &fMuted: &cNo"));

        // The click mutes the chat and reopens the menu, which now names who toggled it.
        String output = run("Alice click 11");
        assertTrue(output.contains("[Bob] &cThe chat has been muted by &3Alice&c."));
        assertTrue(lastMenu(output).contains("&fMuted: &aYes | &fToggled By: &3Alice"));

        // After two LEFT clicks and one RIGHT click, a one-second delay is offered while the
        // active delay still reads 0.
        output = run("Alice click 13 LEFT", "Alice click 13 LEFT", "Alice click 13 RIGHT");
        assertTrue(lastMenu(output).contains("&fDelay Amount: &30 |"));
        assertTrue(lastMenu(output).contains("&bShift click to slow the chat for &31 &3second |"));

        // SHIFT_LEFT applies the offered delay, and the message uses "second" in the singular for
        // 1.
        output = run("Alice click 13 SHIFT_LEFT");
        assertTrue(output.contains("[Bob] &cThe chat has been slowed to &31 &csecond &cby &3Alice&c."));
        assertTrue(lastMenu(output).contains("&fDelay Amount: &31 | &fSlowed By: &3Alice"));

        // Slot 15 clears the chat for every player.
        assertTrue(run("Alice click 15").contains("[Bob] &aThe chat has been cleared by &3Alice&a."));

        // The player's own glass below the menu is neither the menu's button nor moved
        assertFalse(run("Alice give GLASS", "Alice click 27").contains("cleared"));
        // MenuListener cancels the click because the holder is a Menu, but since the raw slot lies
        // past the menu's size it never calls handleMenu.
        assertEquals(Material.GLASS, player("Alice").getInventory().getItem(0).getType());
    }

    @Test
    void eventManageMenuSetsUpTheEvent() throws Exception {
        // Clicking the name button opens an anvil prompt whose input paper sits in slot 0.
        assertTrue(run("Alice op", "Alice /event manage", "Alice click 12").contains("[Alice]   0: PAPER x1 \"Enter it here\""));
        // Each rename answers the open prompt, so the menu is reopened before each next button:
        // name, duration in seconds, team count and players per team.
        run("Alice rename Finals", "Alice /event manage", "Alice click 14", "Alice rename 300", "Alice /event manage",
                "Alice click 21", "Alice rename 3", "Alice /event manage", "Alice click 22", "Alice rename 5");
        assertEquals("Finals", event().getName());
        assertEquals(3, event().getAmountOfTeams());
        assertEquals(5, event().getAmountPerTeam());
        // 300 seconds shows as 05:00 through TimeUtils.formatIntoMMSS.
        assertTrue(run("Alice /event manage").contains("14: CLOCK x1 \"&b&lDuration\" | &7» &305:00"));

        // RIGHT on slot 13 stores the spawn at 5 64 5. LEFT, after Alice moves away, teleports her
        // back, so her x is 5.0 again.
        run("Alice move 5 64 5", "Alice click 13 RIGHT", "Alice move 0 64 0", "Alice click 13 LEFT");
        assertEquals(5.0, player("Alice").getLocation().getX());

        // One click each on slots 30, 31 and 32 leaves the scoreboard and timer off and events on.
        run("Alice click 30", "Alice click 31", "Alice click 32 LEFT");
        assertFalse(event().isScoreboardEnabled());
        assertFalse(event().isTimerEnabled());
        assertTrue(event().isEventsEnabled());
    }

    @Test
    void nonNumericAnvilAnswerReopensTheMenuAndChangesNothing() throws Exception {
        // "ten" fails the numeric check for players per team.
        String output = run("Alice op", "Alice /event manage", "Alice click 22", "Alice rename ten");

        // The anvil closes back into the event menu, so the player is not left without one.
        assertTrue(lastMenu(output).startsWith("opens \"&b&lEvent Management\""));
        // The default of 10 is left untouched.
        assertEquals(10, event().getAmountPerTeam());
    }

    @Test
    void teamSpawnPointsAreAddedUpToTheAmountOfTeamsThenMovedAndRemoved() throws Exception {
        // Three add clicks at 5 64 5 store only two points, the limit set by the amount of teams.
        run("Alice op", "Alice move 5 64 5", "Alice /event manage", "Alice click 23", "Alice click 23", "Alice click 23");
        assertEquals(2, event().getTeamSpawnPoints().size());

        // RIGHT opens the list of points, which are numbered from 1 while slots start at 0.
        String output = run("Alice click 23 RIGHT");
        assertTrue(output.contains("1: ENDER_EYE x1 \"&b&lTeam Spawn Point 2\" | &7» &35.0&7, &364.0&7, &35.0 &7(&fworld&7)"));

        // RIGHT on a listed point moves it to the player's position, here x 7.
        run("Alice move 7 65 7", "Alice click 1 RIGHT");
        assertEquals(7.0, event().getTeamSpawnPoints().get(1).toBukkitLocation().getX());

        // Slot 20 holds no point, and clicking it must not make the click handler throw.
        assertFalse(run("Alice click 20").contains("Could not pass"));
        // LEFT deletes the first point, and the later one shifts down to index 0.
        run("Alice click 0 LEFT");
        assertEquals(1, event().getTeamSpawnPoints().size());
        assertEquals(7.0, event().getTeamSpawnPoints().get(0).toBukkitLocation().getX());
    }

    @Test
    void teamSpawnPointsOnTheNextPageKeepTheirOwnNumbers() throws Exception {
        // Raising the team count to 20 lets twenty points be stored.
        run("Alice op", "Alice /event manage", "Alice click 21", "Alice rename 20", "Alice /event manage");
        for (int x = 1; x <= 20; x++) {
            // Each point's x equals its number, so positions show which point is which.
            run("Alice move " + x + " 64 0", "Alice click 23");
        }

        // Slot 26 turns to the next page, whose second slot shows point 20 with its overall number
        // kept.
        String output = run("Alice click 23 RIGHT", "Alice click 26");
        assertTrue(lastMenu(output).contains("1: ENDER_EYE x1 \"&b&lTeam Spawn Point 20\" | &7» &320.0"));

        // Deleting from the second page removes point 20 and leaves points 1 to 19 in order.
        run("Alice click 1 LEFT");
        assertEquals(19, event().getTeamSpawnPoints().size());
        assertEquals(19.0, event().getTeamSpawnPoints().get(18).toBukkitLocation().getX());
    }

    @Test
    void startAndStopMarkTheEventAndLockItsSetUp() throws Exception {
        // /event start on its own marks the event as started.
        run("Alice op", "Alice /event start");
        assertTrue(event().isStarted());

        // While the event is started, the name button is locked and shows red glass instead of
        // opening the prompt.
        String output = run("Alice /event manage", "Alice click 12");
        assertTrue(output.contains("12: RED_STAINED_GLASS_PANE x1 \"&c&lNo Permission\""));
        assertFalse(output.contains("Enter it here"));

        // From the menu, slot 40 stops the event and slot 39 starts it.
        run("Alice click 40");
        assertFalse(event().isStarted());
        run("Alice click 39");
        assertTrue(event().isStarted());
        run("Alice /event stop");
        assertFalse(event().isStarted());
    }

    @Test
    void eventSettingsAreBackAfterAReload() throws Exception {
        // The name, one team spawn point and the timer toggle are changed through the menu before
        // the reload.
        run("Alice op", "Alice /event manage", "Alice click 12", "Alice rename Finals", "Alice move 5 64 5",
                "Alice /event manage", "Alice click 23", "Alice click 31");
        // Teams are added directly. Blue gets null where Red has a player UUID, so a null must
        // survive saving and loading.
        event().getTeams().add(new Team("Red", player("Alice").getUniqueId(), new ArrayList<>()));
        event().getTeams().add(new Team("Blue", null, new ArrayList<>()));
        run("reload");

        assertEquals("Finals", event().getName());
        assertEquals(5.0, event().getTeamSpawnPoints().get(0).toBukkitLocation().getX());
        assertFalse(event().isTimerEnabled());
        assertEquals(2, event().getTeams().size());

        // A team removed since the last save is gone after the next
        event().getTeams().remove(0);
        run("reload");
        assertEquals(1, event().getTeams().size());
        assertEquals("Blue", event().getTeams().get(0).getName());
    }

    @Test
    void eventSettingsWithoutASpawnPointGiveTheDefaultEvent() throws Exception {
        Path config = standin.getPlugin().getDataFolder().toPath().resolve("config.yml");
        // The plugin is disabled first, so the save made on disable does not overwrite the edited
        // file.
        standin.disable();
        // The pattern matches the two-space-indented SPAWN-POINT line up to its end, because .
        // does not match a newline, so only that line is deleted.
        Files.writeString(config, Files.readString(config).replaceAll("\n  SPAWN-POINT: .*", ""));
        standin.enable();

        // With the line gone, the menu shows the default spawn at 0.0, 64.0, 0.0, and no handler
        // fails.
        String output = run("Alice op", "Alice /event manage");
        assertTrue(output.contains("13: COMPASS x1 \"&b&lSpawn Point\" | &7» &30.0&7, &364.0&7, &30.0"));
        assertFalse(output.contains("Could not pass"));
    }
}
