/*
 * Holds the spawn point. It is read at construction from SPAWN.LOCATION in the main config, and
 * saveConfig writes it back and saves that config file.
 */
package com.belrotra.eventcore.managers;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.CustomLocation;

import org.bukkit.configuration.file.FileConfiguration;

public class SpawnManager {

    private EventCore main;
    private FileConfiguration config;
    private CustomLocation spawnLocation;

    public SpawnManager() {
        this.main = EventCore.getInstance();
        this.config = main.getMainConfig().getConfig();
        loadConfig();
    }

    private void loadConfig() {
        if (config.contains("SPAWN.LOCATION")) {
            try {
                // A NullPointerException during parsing is caught and reported to the console.
                // spawnLocation then stays null, and PlayerDataManager checks for that before it
                // teleports.
                spawnLocation = CustomLocation.stringToLocation(config.getString("SPAWN.LOCATION"));
            }
            catch (NullPointerException e) {
                main.getServer().getConsoleSender().sendMessage(ColorUtils.translate("&cSpawn location not found"));
            }
        }
    }

    public void saveConfig() {
        // Call this after setSpawnLocation, because the setter alone changes only the in-memory
        // value.
        config.set("SPAWN.LOCATION", CustomLocation.locationToString(spawnLocation));
        main.getMainConfig().save();
    }

    // Getters
    public EventCore getMain() {
        return main;
    }
    public FileConfiguration getConfig() {
        return config;
    }
    public CustomLocation getSpawnLocation() {
        return spawnLocation;
    }

    // Setters
    public void setMain(EventCore main) {
        this.main = main;
    }
    public void setConfig(FileConfiguration config) {
        this.config = config;
    }
    public void setSpawnLocation(CustomLocation spawnLocation) {
        this.spawnLocation = spawnLocation;
    }

}
