// Stand-in for Bukkit's org.bukkit.scheduler.BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * No check for a second scheduling, which Bukkit rejects.
     */
    public BukkitTask runTask(Plugin plugin) {
        return plugin.getServer().getScheduler().runTask(plugin, this);
    }
}
