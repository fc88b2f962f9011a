/*
 * Loads a YAML file from the plugin's data folder, first copying the same-named resource bundled
 * with the plugin if the file is absent. The file is read only once, here, so later edits on disk
 * are not seen.
 */
package com.belrotra.eventcore.utils.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileConfig {

    private final FileConfiguration config;

    public FileConfig(JavaPlugin plugin, String fileName) {
        File file = new File(plugin.getDataFolder(), fileName);

        if (!file.exists()) {
            // false means an existing file is never overwritten, although the exists check already
            // guards against that.
            plugin.saveResource(fileName, false);
        }

        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
