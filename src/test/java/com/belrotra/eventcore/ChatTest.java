/*
 * Drives the chat features end to end through scripted run lines from PluginTest. Each line is a
 * player name followed by a chat message, a slash command or an action such as op, quit or move,
 * or else a bare step such as reload or wait. Output lines are prefixed with the receiving player
 * in brackets, and state carries over between run calls within one test.
 */
package com.belrotra.eventcore;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {

    @Test
    void chatShowsItsHelpLines() throws Exception {
        // The help listing is checked through one of its lines, the slow usage.
        String output = run("Alice op", "Alice /chat");

        assertTrue(output.contains("[Alice] &7» &3/chat slow <seconds> &7- &fSlow the chat"));
    }

    @Test
    void toggleMutesAndUnmutesTheChat() throws Exception {
        // Bob's chat before the toggle shows he can talk; after the toggle his message is refused
        // and reaches no one.
        String output = run("Alice op", "Bob hi", "Alice /chat toggle", "Bob muted?");

        assertTrue(output.contains("[Bob] &cThe chat has been muted by &3Alice&c."));
        assertTrue(output.contains("[Bob] &cThe chat is currently muted."));
        assertFalse(output.contains("<Bob> muted?"));

        // A second toggle reverses the first, so Bob's message reaches Alice again.
        output = run("Alice /chat toggle", "Bob back");
        assertTrue(output.contains("[Bob] &aThe chat has been unmuted by &3Alice&a."));
        assertTrue(output.contains("[Alice] <Bob> back"));
    }

    @Test
    void slowMakesPlayersWithoutTheBypassWaitWhileItCountsDown() throws Exception {
        assertTrue(run("Alice op", "Alice /chat slow 3").contains("[Alice] &cThe chat has been slowed to &33 &cseconds &cby &3Alice&c."));

        // With a 3-second delay, Bob's first message passes and his next is refused with 00:03
        // left, while Alice, an operator, sends twice.
        String output = run("Bob hi", "Bob again", "Alice one", "Alice two");
        assertTrue(output.contains("[Alice] <Bob> hi"));
        assertTrue(output.contains("[Bob] &cThe chat is slowed, you can talk again in &300:03&c."));
        assertFalse(output.contains("<Bob> again"));
        assertTrue(output.contains("[Bob] <Alice> two"));

        // One second later the remaining time is 3 - 1 = 2, which shows the refused attempt did
        // not restart the countdown.
        assertTrue(run("wait 1", "Bob again").contains("again in &300:02&c."));
        // After two more seconds the full three have passed, and Bob can talk again.
        assertTrue(run("wait 2", "Bob back").contains("[Alice] <Bob> back"));
    }

    @Test
    void slowRejectsBadAmountsAndZeroNeverBlocks() throws Exception {
        assertTrue(run("Alice op", "Alice /chat slow").contains("[Alice] &cUsage: /chat slow <seconds>"));
        assertTrue(run("Alice /chat slow x").contains("[Alice] &cThe amount must be a whole number of seconds."));

        // With a delay of 0, both back-to-back messages pass. After waiting 2 seconds, turning on
        // a 2-second delay still lets Bob's third message through.
        String output = run("Alice /chat slow 0", "Bob one", "Bob two", "wait 2", "Alice /chat slow 2", "Bob three");
        assertTrue(output.contains("[Bob] <Bob> one"));
        assertTrue(output.contains("[Bob] <Bob> two"));
        assertTrue(output.contains("[Bob] <Bob> three"));
    }

    @Test
    void clearSendsAHundredBlankLines() throws Exception {
        String output = run("Alice op", "Bob hi", "Alice /chat clear");

        // "[Bob] " is a blank line received by Bob, and exactly 100 of them must arrive.
        assertEquals(100, output.lines().filter(line -> line.equals("[Bob] ")).count());
        assertTrue(output.contains("[Bob] &aThe chat has been cleared by &3Alice&a."));
    }

    @Test
    void chatColourColoursMessagesAndIsKeptInMongo() throws Exception {
        run("Bob op");
        // A missing argument and an unknown colour name both get the usage line.
        assertTrue(run("Bob /chatcolor").contains("[Bob] &cUsage: /chatcolor <color>"));
        assertTrue(run("Bob /chatcolor purple").contains("[Bob] &cUsage: /chatcolor <color>"));

        // The colour name matches case-insensitively and is echoed in lower case in its own colour
        // code.
        assertTrue(run("Bob /chatcolor RED").contains("[Bob] &aYour chat color is now &cred&a."));
        assertTrue(run("Bob hello").contains("[Bob] <Bob> &chello"));
        // The colour outlives a quit even though PlayerDataListener deletes the data entry on
        // quit, so it is read back from the database.
        assertTrue(run("Bob quit", "Bob again").contains("[Bob] <Bob> &cagain"));

        // After a reload, aqua still applies, and a change made just before quitting is kept as
        // well.
        run("Bob /chatcolor aqua", "reload");
        assertTrue(run("Bob still").contains("[Bob] <Bob> &bstill"));
        assertTrue(run("Bob /chatcolor gold", "Bob quit", "Bob back").contains("[Bob] <Bob> &6back"));
    }

    @Test
    void setSpawnSavesTheSpawnWhereJoiningPlayersAreSent() throws Exception {
        String output = run("Alice op", "Alice move 10 70 -5", "Alice /setspawn");

        assertTrue(output.contains("[Alice] &aThe spawn has been set to your location."));
        // The spawn is saved in locationToString's format, with Alice's rotation of zero.
        assertTrue(Files.readString(new File(main().getDataFolder(), "config.yml").toPath(), UTF_8)
                .contains("LOCATION: world, 10.0, 70.0, -5.0, 0.0, 0.0"));

        // After the reload, a newly joining player lands on the saved spawn in survival mode.
        assertTrue(run("reload", "Carol look").contains("[Carol] SURVIVAL at world 10.0 70.0 -5.0"));
    }
}
