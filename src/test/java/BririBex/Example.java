/*
 * Drives the plugin once on the stub server and prints what it logged: Al runs the command with
 * the program's arguments, Bob is hit, then Bob is killed by Al.
 */
package BririBex;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;

public class Example {
	public static void main(String[] args) {
		Bukkit server = new Bukkit(new File("target/example"));
		Main plugin = new Main();
		plugin.onEnable();
		Player al = new Player("Al", true), bob = new Player("Bob", false);
		plugin.onCommand(al, new Command("combatchat"), "", args);
		plugin.onPlayerDamage(new EntityDamageByEntityEvent(bob));
		bob.killer = al;
		PlayerDeathEvent death = new PlayerDeathEvent(bob);
		plugin.onPlayerDeath(death);
		// Five ticks let the delayed respawn run.
		for (int i = 0; i < 5; i++) server.tick();
		server.log.forEach(System.out::println);
		System.out.println(death.deathMessage);
	}
}
