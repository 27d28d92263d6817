// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;
	final boolean op;
	public Player killer;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	/**
	 * Ignores the permission name and returns op status, unlike Bukkit's per-permission check.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		getWorld().log.add(name + ": " + message);
	}

	public String getName() {
		return name;
	}

	public Bukkit getWorld() {
		return Bukkit.getServer();
	}

	public String getLocation() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	public Player spigot() {
		return this;
	}

	public void respawn() {
		getWorld().log.add(name + " respawns");
	}
}
