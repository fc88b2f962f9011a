// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: tasks run as the server's ticks pass (20 a second).
// "Asynchronous" tasks run on the server's thread too, in order, like the synchronous ones.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private class Task implements BukkitTask {

        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextTick;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.period = period;
            this.nextTick = currentTick + delay;
            tasks.add(this);
        }

        @Override
        public void cancel() {
            tasks.remove(this);
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // Due at once, so a runDueTasks in progress picks it up; Bukkit runs it on the next tick.
        return new Task(plugin, task, 0, 0);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return new Task(plugin, task, 0, 0);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A period of 0 runs once here; Bukkit treats it as 1 and repeats every tick.
        return new Task(plugin, task, delay, period);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return new Task(plugin, task, delay, period);
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    // Runs every task that is due by now, those that they hand over without a delay included
    public void runDueTasks() {
        boolean ran = true;

        while (ran) {
            ran = false;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextTick <= currentTick && tasks.contains(task)) {
                    if (task.period > 0) {
                        task.nextTick = currentTick + task.period;
                    } else {
                        tasks.remove(task);
                    }
                    ran = true;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    public void tick() {
        currentTick++;
        runDueTasks();
    }
}
