/*
 * Gives each JUnit test a fresh StandinServer built on the test's temporary folder and printing
 * into an in-memory buffer; the server is enabled before the test and stopped after it. Tests feed
 * it console lines through run, and reach the plugin singleton and online players through main and
 * player.
 */
package com.belrotra.eventcore;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;

// Loads EventCore into the stand-in server, with MongoDB, and plays console lines
abstract class PluginTest {

    @TempDir
    Path folder;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected StandinServer standin;

    @BeforeEach
    void startServer() throws Exception {
        standin = new StandinServer(folder.toFile(), new PrintStream(output, true, UTF_8));
        standin.enable();
    }

    @AfterEach
    void stopServer() {
        standin.stop();
    }

    // Handles the lines and returns what they printed
    protected String run(String... lines) throws Exception {
        // Clearing the buffer first means the result holds only what these lines printed, not
        // output from setup or from earlier runs.
        output.reset();
        for (String line : lines) {
            standin.handle(line);
        }
        return output.toString(UTF_8);
    }

    protected EventCore main() {
        return EventCore.getInstance();
    }

    protected Player player(String name) {
        return standin.getServer().getPlayerExact(name);
    }
}
