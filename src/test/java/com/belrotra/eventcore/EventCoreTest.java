/*
 * Checks one full plugin lifecycle. Enabling creates the config files, connects the database and
 * registers each command and listener; a reload then disconnects, saves the event and unregisters
 * the old instance's listeners.
 */
package com.belrotra.eventcore;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.event.HandlerList;
import org.junit.jupiter.api.Test;

class EventCoreTest extends PluginTest {

    @Test
    void enablesWithEveryCommandAndListenerAndSavesTheEventOnDisable() throws Exception {
        EventCore plugin = main();
        File dataFolder = plugin.getDataFolder();

        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertTrue(new File(dataFolder, "messages.yml").isFile());
        assertTrue(plugin.getMongoManager().isConnected());

        // Each of these names must resolve in the standin server's command map.
        for (String command : new String[] {"chat", "chatcolor", "event", "setspawn", "staffmode", "staff", "sm", "bypassmode", "build"}) {
            assertNotNull(standin.getServer().getCommandMap().getCommand(command), command);
        }

        Set<String> listeners = HandlerList.getRegisteredListeners(plugin).stream()
                .map(listener -> listener.getListener().getClass().getSimpleName()).collect(Collectors.toSet());
        // Listeners are compared by simple class name, and the assertion message shows which ones
        // were found.
        assertTrue(listeners.containsAll(Set.of("AsyncPlayerChatListener", "BlockListener", "ClickableItemListener", "MenuListener", "PlayerDataListener")), listeners.toString());

        // Bob, never made an operator in this test, is refused by the framework's permission
        // check.
        assertTrue(run("Bob /event").contains("[Bob] &cYou don't have permission to use this command."));

        // The name is changed in memory only, so the reload must be what writes it to config.yml.
        plugin.getEventManager().getEvent().setName("Finals");
        String output = run("reload");

        assertTrue(output.contains("Successfully disconnected from the database!"));
        assertFalse(plugin.getMongoManager().isConnected());
        assertTrue(Files.readString(new File(dataFolder, "config.yml").toPath(), UTF_8).contains("NAME: Finals"));
        // After the reload, main() reads the saved name back.
        assertEquals("Finals", main().getEventManager().getEvent().getName());
        // plugin still refers to the instance captured before the reload, which must hold no
        // listeners once disabled.
        assertTrue(HandlerList.getRegisteredListeners(plugin).isEmpty());
    }
}
