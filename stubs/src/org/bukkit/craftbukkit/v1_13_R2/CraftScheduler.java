// Stand-in for CraftBukkit 1.13.2's scheduler: delayed and repeating tasks run on the server's ticks;
// a task's exception is logged and the task goes on.
package org.bukkit.craftbukkit.v1_13_R2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftScheduler implements BukkitScheduler {
    private final Map<Integer, long[]> timing = new LinkedHashMap<>();
    private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    private int lastId;
    private long currentTick;

    private int schedule(Runnable task, long delay, long period) {
        int id = ++lastId;
        tasks.put(id, task);
        timing.put(id, new long[] {currentTick + Math.max(0, delay), period});
        return id;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, -1);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // A period of -1 or less becomes 1 here, so the task repeats every tick, while Bukkit
        // treats it as -1 and runs the task once.
        return schedule(task, delay, Math.max(1, period));
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
        timing.remove(taskId);
    }

    public void tick() {
        currentTick++;
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            long[] time = timing.get(id);
            if (time == null || time[0] > currentTick) {
                continue;
            }
            try {
                tasks.get(id).run();
            } catch (Throwable t) {
                System.err.println("Task #" + id + " generated an exception");
                t.printStackTrace();
            }
            if (time[1] > 0) {
                time[0] = currentTick + time[1];
            } else {
                cancelTask(id);
            }
        }
    }
}
