/*
 * Tests Main against the stub server, which records every player message, effect and respawn in
 * server.log, so tests compare that list. Each test gets a fresh temporary data folder, server and
 * enabled plugin. write puts a config.yml in that folder, and reloadConfig or the reload command
 * makes the plugin read it.
 */
package BririBex;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	Bukkit server;
	Main plugin;
	Player al = new Player("Al", true), bob = new Player("Bob", false);

	@Before
	public void start() {
		server = new Bukkit(dir.getRoot());
		plugin = new Main();
		plugin.onEnable();
	}

	void write(String yaml) throws Exception {
		Files.write(dir.getRoot().toPath().resolve("config.yml"), yaml.getBytes());
	}

	void run(CommandSender sender, String... args) {
		plugin.onCommand(sender, new Command("combatchat"), "", args);
	}

	String die(Player player) {
		PlayerDeathEvent death = new PlayerDeathEvent(player);
		plugin.onPlayerDeath(death);
		return death.deathMessage;
	}

	@Test
	public void enable() {
		assertEquals(plugin, server.listeners.get(0));
		// onEnable must have saved the default config.yml into the empty data folder.
		assertEquals("config.yml", dir.getRoot().list()[0]);
	}

	@Test
	public void command() {
		run(al, "help");
		run(al, "foo");
		run(bob);
		// The lambda sender is not a Player, and fail() breaks the test if the plugin sends it
		// anything.
		run(message -> fail());
		assertEquals(6, server.log.size());
		assertTrue(server.log.get(4).endsWith("/combatchat help"));
		assertTrue(server.log.get(5).contains("You don't"));
	}

	@Test
	public void reload() throws Exception {
		write("prefix: New");
		run(al, "reload");
		run(al);
		// The bare command's output must use the prefix from the rewritten config.
		assertTrue(server.log.get(1).startsWith("Al: New "));
	}

	@Test
	public void blood() {
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(bob);
		hit.cancelled = true;
		plugin.onPlayerDamage(hit);
		plugin.onPlayerDamage(new EntityDamageByEntityEvent(bob));
		// A cancelled hit must produce no effect, so the log holds a single effect from the second
		// hit.
		assertEquals("[STEP_SOUND 152 at Bob]", server.log.toString());
	}

	@Test
	public void deathMessages() throws Exception {
		bob.killer = al;
		assertEquals("\u00a7c[CombatChat] Bob \u00a77was killed by Al", die(bob));
		assertTrue(die(al).endsWith("Al died"));
		// Zeroed settings must leave an empty death message.
		write("settings: {CustomDeathMessages: 0, InstantRespawn: 0}");
		plugin.reloadConfig();
		assertEquals("", die(al));
	}

	@Test
	public void respawnFiveTicksLater() {
		die(bob);
		for (int i = 0; i < 4; i++) server.tick();
		assertTrue(server.log.isEmpty());
		server.tick();
		assertEquals("[Bob respawns]", server.log.toString());
	}
}
