// Bukkit API stand-in: the server and its world.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	public final File dataFolder;
	public final List<Listener> listeners = new ArrayList<>();
	public final List<String> log = new ArrayList<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long now;

	public Bukkit(File dataFolder) {
		this.dataFolder = dataFolder;
		dataFolder.mkdirs();
		server = this;
	}

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Returns the task count, unlike Bukkit's unique task id, so ids repeat when a Runnable is
	 * rescheduled.
	 */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, now + delay);
		return tasks.size();
	}

	public void tick() {
		now++;
		tasks.forEach((task, due) -> {
			if (due == now) task.run();
		});
	}

	public void playEffect(Object location, Effect effect, int data) {
		log.add(effect + " " + data + " at " + location);
	}
}
