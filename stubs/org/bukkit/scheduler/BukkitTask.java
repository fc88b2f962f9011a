// Stand-in for Bukkit's org.bukkit.scheduler.BukkitTask.
package org.bukkit.scheduler;

public interface BukkitTask {

    /**
     * Only cancel(), unlike Bukkit, which also declares getTaskId and isCancelled.
     */
    void cancel();
}
