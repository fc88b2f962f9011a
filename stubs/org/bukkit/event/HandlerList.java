// Stand-in for Bukkit's org.bukkit.event.HandlerList.
package org.bukkit.event;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * Holds no handlers, unlike Bukkit; both methods ask the plugin manager.
 */
public class HandlerList {

    public static void unregisterAll(Listener listener) {
        Bukkit.getServer().getPluginManager().unregisterEvents(listener);
    }

    public static ArrayList<RegisteredListener> getRegisteredListeners(Plugin plugin) {
        return new ArrayList<>(Bukkit.getServer().getPluginManager().getRegisteredListeners(plugin));
    }
}
