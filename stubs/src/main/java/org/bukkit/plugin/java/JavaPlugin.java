// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	File file() {
		return new File(Bukkit.getServer().dataFolder, "config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		load(false);
	}

	public void saveDefaultConfig() {
		if (!file().exists()) load(true);
	}

	void load(boolean save) {
		// A missing data-folder file makes the bundled resource the config itself, where Bukkit
		// uses it only as defaults.
		try (InputStream in = file().exists() ? new FileInputStream(file()) : getClass().getResourceAsStream("/config.yml")) {
			if (save) Files.copy(in, file().toPath());
			else config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
