// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler (stubs/, see README): hands tasks to the server's
// main thread, the console's, which runs them before each console line and while it waits.
package org.bukkit.scheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

	/** Runs the task on the main thread at its next turn. */
	public void runTask(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	/** Runs the tasks handed in, on the calling thread, until the time in milliseconds has come. */
	public void runTasksUntil(long end) throws InterruptedException {
		Runnable task;
		while ((task = tasks.poll(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
			task.run();
		}
	}
}
