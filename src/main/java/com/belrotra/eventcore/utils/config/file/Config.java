/*
 * Pairs a name.yml file in the data folder with its loaded contents, so callers can edit the
 * configuration in memory and write it back with save.
 */
package com.belrotra.eventcore.utils.config.file;

import com.belrotra.eventcore.utils.config.FileConfig;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private final File file;
    private final FileConfig fileConfig;

    public Config(String name, JavaPlugin plugin) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        // Only the file name is passed, and FileConfig resolves it against the same data folder
        // and as the resource path.
        this.fileConfig = new FileConfig(plugin, file.getName());
    }

    public FileConfiguration getConfig() {
        return fileConfig.getConfig();
    }

    public void save() {
        try {
            // Writes the in-memory state, replacing the file's contents.
            getConfig().save(file);
        } catch (IOException exception) {
            // The error is only printed, so the caller is not told that a save failed.
            exception.printStackTrace();
        }
    }
}
