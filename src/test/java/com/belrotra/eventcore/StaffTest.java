/*
 * Checks staff features end to end: console lines go through run, and each check uses the text
 * printed by its own lines plus the player state left afterwards. The checks cover staff mode and
 * vanish, the staff hotbar and staff list, the world-edit wand's permission, who may place and
 * break blocks under bypass mode and the event toggles, and the event sidebar. Setup lines run
 * first, so their output never reaches the later assertions.
 */
package com.belrotra.eventcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrotra.eventcore.managers.event.Event;
import com.belrotra.eventcore.managers.hotbar.types.StaffModeHotBar;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class StaffTest extends PluginTest {

    @Test
    void staffModeHidesThePlayerFromNonStaffAndRestoresTheInventory() throws Exception {
        // Alice holds 16 glass and 3 stone before staff mode, so the test can later check that
        // they come back, and Carol turns staff mode on before Alice does.
        run("Alice op", "Alice give GLASS 16", "Alice give STONE 3", "Bob look", "Carol op", "Carol /staff");

        String output = run("Alice /staffmode", "Bob look", "Carol look");
        assertTrue(output.contains("[Alice] &aYou are now in staff mode."));
        // Nothing after "sees:" means Bob sees nobody: Alice has just vanished and Carol did so
        // earlier. Carol, herself in staff mode, still sees both Alice and Bob.
        assertTrue(output.contains("[Bob]   sees: \n"));
        assertTrue(output.contains("[Carol]   sees: Alice, Bob\n"));
        assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
        // Staff mode swaps the inventory for the hotbar, with a compass in slot 0 and the vanish
        // item in slot 8, which shows lime dye while vanished.
        assertEquals(Material.COMPASS, player("Alice").getInventory().getItem(0).getType());
        assertEquals(Material.LIME_DYE, player("Alice").getInventory().getItem(8).getType());

        // Dave appears only after Alice entered staff mode, yet he still cannot see her or Carol,
        // so vanish also covers players who come later.
        output = run("Dave hi", "Dave look", "Bob look");
        assertTrue(output.contains("[Dave]   sees: Bob\n"));
        assertTrue(output.contains("[Bob]   sees: Dave\n"));

        // Toggling with /sm restores the saved glass and stone to their old slots and puts Alice
        // back in survival, and Bob sees her again while Carol stays hidden.
        output = run("Alice /sm", "Alice look", "Bob look");
        assertTrue(output.contains("[Alice]   inventory 0: GLASS x16\n[Alice]   inventory 1: STONE x3\n[Alice]   sidebar"));
        assertTrue(output.contains("[Bob]   sees: Alice, Dave\n"));
        assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());
    }

    @Test
    void staffHotbarVanishesListsStaffAndKeepsItsItems() throws Exception {
        // Carol is moved to x 30 so that the teleport below can be checked, and slot 8, the vanish
        // item, is held.
        run("Alice op", "Bob look", "Carol op", "Carol move 30 64 30", "Alice /staff", "Alice hold 8");
        player("Carol").setDisplayName("[Admin] Carol");

        // The first use turns vanish off, which shows that /staff left Alice vanished, and the
        // item becomes gray dye.
        String output = run("Alice use", "Bob look");
        assertTrue(output.contains("[Alice] &cYou are no longer vanished."));
        assertTrue(output.contains("[Bob]   sees: Alice, Carol\n"));
        assertEquals(Material.GRAY_DYE, player("Alice").getInventory().getItem(8).getType());

        output = run("Alice use", "Bob look");
        assertTrue(output.contains("[Alice] &aYou are now vanished."));
        assertTrue(output.contains("[Bob]   sees: Carol\n"));

        // Slot 7 opens the staff list: one head per staff player, titled with their display name
        // and showing their staff mode state. Bob, who was never given op, is not listed.
        output = run("Alice hold 7", "Alice use");
        assertTrue(output.contains("0: PLAYER_HEAD x1 \"&rAlice\" | &fStaff Mode: &aEnabled | &fVanish: &aEnabled"));
        assertTrue(output.contains("1: PLAYER_HEAD x1 \"&r[Admin] Carol\" | &fStaff Mode: &cDisabled"));
        assertFalse(output.contains("&rBob"));

        // Entry 1 is Carol's head, so clicking it puts Alice at Carol's x of 30.
        assertTrue(run("Alice click 1").contains("[Alice] &aTeleported to &a&lCarol"));
        assertEquals(30.0, player("Alice").getLocation().getX());

        // Hotbar items are locked: the compass cannot be dropped, the slot 2 carpet cannot be
        // placed, and clicking slot 0 leaves the compass in place.
        assertTrue(run("Alice hold 0", "Alice drop").contains("(could not drop COMPASS)"));
        assertTrue(run("Alice hold 2", "Alice place").contains("(could not place RED_CARPET"));
        run("Alice click 0");
        assertEquals(Material.COMPASS, player("Alice").getInventory().getItem(0).getType());
    }

    @Test
    void worldEditWandIsOnlyGivenWithItsPermission() throws Exception {
        run("Alice op", "Bob look");
        StaffModeHotBar hotBar = main().getStaffManager().getStaffModeHotBar();

        // The hotbar items form a map keyed by slot. Alice, given op, gets a wooden axe at key 3
        // and Bob gets no entry there, because the stub Player's permission check returns its op
        // flag.
        assertEquals(Material.WOODEN_AXE, hotBar.getClickableItemsToApply(player("Alice")).get(3).getItemStack().getType());
        assertFalse(hotBar.getClickableItemsToApply(player("Bob")).containsKey(3));
    }

    @Test
    void bypassModeAndTheEventsTogglesDecideWhoMayBuild() throws Exception {
        run("Alice op", "Alice give STONE 4", "Bob give DIRT 4", "Bob move 5 64 5");
        assertTrue(run("Bob place").contains("(could not place DIRT"));

        assertTrue(run("Alice /build").contains("[Alice] &aYou are now in bypass mode."));
        // Alice at spawn (0.5, 64, 0.5) places and breaks at 0 64 1, one block further along z;
        // the same offset puts Bob's block, placed from 5 64 5, at 5 64 6.
        assertTrue(run("Alice place", "Alice break").contains("(broke STONE at 0 64 1)"));

        Event event = main().getEventManager().getEvent();
        event.setEventsEnabled(true);
        event.setBlockPlaceEventEnabled(true);
        assertTrue(run("Bob place").contains("(placed DIRT at 5 64 6)"));
        // The place and break toggles are separate: with only the place toggle on, Bob can place
        // but not break.
        assertTrue(run("Bob break").contains("(could not break DIRT"));
        event.setBlockBreakEventEnabled(true);
        assertTrue(run("Bob break").contains("(broke DIRT"));
        event.setEventsEnabled(false);
        // Turning off the master events switch blocks placing again, even though the place toggle
        // is still on.
        assertTrue(run("Bob place").contains("(could not place DIRT"));

        // /bypass ends the mode that /build started, and afterwards Alice is refused just like
        // Bob.
        assertTrue(run("Alice /bypass").contains("[Alice] &cYou are no longer in bypass mode."));
        assertTrue(run("Alice place").contains("(could not place STONE"));
    }

    @Test
    void sidebarShowsTheEventAndFollowsItsChanges() throws Exception {
        String output = run("Alice look");
        // With only Alice present the sidebar shows the default title, one player online and two
        // teams.
        assertTrue(output.contains("[Alice]   sidebar: &b&lEvent\n[Alice]     \n[Alice]     &3┏ &3&lAlice\n[Alice]     &3┝ &fOnline: &31\n"));
        assertTrue(output.contains("[Alice]     &3┕ &fTeams: &32\n[Alice]     \n[Alice]     &7&oplay.example.net\n"));

        main().getEventManager().getEvent().setName("Finals");
        // The new name and the online count of 2 are checked only after "wait 1", so the sidebar
        // is expected to update on that wait and not at once.
        output = run("Bob look", "wait 1", "Alice look");
        assertTrue(output.contains("[Alice]   sidebar: &b&lFinals\n"));
        assertTrue(output.contains("[Alice]     &3┝ &fOnline: &32\n"));

        // With the scoreboard turned off in Alice's settings, the next wait is expected to remove
        // her sidebar entirely.
        main().getPlayerDataManager().getPlayerData(player("Alice").getUniqueId()).getPlayerSettings().setScoreboardEnabled(false);
        assertFalse(run("wait 1", "Alice look").contains("sidebar"));
    }
}
