/*
 * A Bukkit plugin that listens for player damage and death events and serves one command for help
 * and config reloading. Registering itself as the listener ties both event handlers to this
 * instance. Each handler reads its settings through getConfig() on every call, so a reload changes
 * behaviour without a restart. Switches count as on only when their value is exactly the string
 * "true".
 */
package BririBex;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	FileConfiguration config = getConfig();
	
	/**
	 * Turns '&' colour codes into Minecraft formatting codes, so "&7text" renders grey.
	 */
	public static String color(String in) {
	    return ChatColor.translateAlternateColorCodes('&', in);
	  }
	
    @Override
    public void onEnable() {
    	Bukkit.getServer().getPluginManager().registerEvents(this, this);
    	// Writes the bundled config.yml only when no file exists yet, so an admin's edits are
    	// kept.
    	saveDefaultConfig();
    }
    @Override
    public void onDisable() {
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	// The prefix is read before any reload, so the reload confirmation still shows the old
    	// prefix.
    	final String prefix = getConfig().getString("prefix");
    	if(command.getName().equalsIgnoreCase("combatchat")){
    		// Senders that are not players, such as the console, get no reply at all.
    		if (sender instanceof Player) {
    			Player player = (Player) sender;
    			
    			if (player.hasPermission("combatchat.use")) {
    				// With no arguments or "help" the help text is shown; otherwise only the first
    				// argument is checked and any extra ones are ignored.
    				if(args.length >= 1 && !args[0].equalsIgnoreCase("help")) {
    					if(args[0].equalsIgnoreCase("reload")) {
    						player.sendMessage(color(prefix + " &7The configuration has been reloaded."));
    						reloadConfig();
    					}
    					else {
    						player.sendMessage(color(prefix + " &7Unknown argument. Use &f/combatchat help"));
    					}
    				}
    				else {
    					player.sendMessage(color(prefix + " &7CombatChat 1.0 by &fExampleDev"));
    					player.sendMessage("");
    					player.sendMessage(color(prefix + " &f/combatchat help &7(View this message)"));
    					player.sendMessage(color(prefix + " &f/combatchat reload &7(reload the config)"));
    				}
    			} 
    			else {
    				player.sendMessage(color(prefix + " &cYou don't have permission to this command."));
    			}
    		} 
    	}
    	// Returning true even for other cases keeps Bukkit from printing the command's usage text.
    	return true;
    }
    
    
	@EventHandler //blood cancelled if can't receive damage 
	public void onPlayerDamage(EntityDamageByEntityEvent e){
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Player player = (Player) e.getEntity();
		
		if(!e.isCancelled()) {
        String blood = getConfig().getString("settings.DamageBlood");


        // The match is case-sensitive, so "True" leaves the effect off.
        if(blood.equals("true")) 
        player.getWorld().playEffect(player.getLocation(), Effect.STEP_SOUND, 152);
}
		}


 // CUSTOM DEATH MESSAGES
	@EventHandler
	public void onPlayerDeath(final PlayerDeathEvent e) {
		
		 String prefix = getConfig().getString("prefix");
	    Player victim = e.getEntity();
	    
	    String CustomDeathMessages = getConfig().getString("settings.CustomDeathMessages");
	    String InstantRespawn = getConfig().getString("settings.InstantRespawn");
	    String DeathMessage1 = getConfig().getString("messages.DeathMessage1");
	    String DeathMessage2 = getConfig().getString("messages.DeathMessage2");
	    
	    if(CustomDeathMessages.equals("true")) {
	    // getKiller() is non-null only when a player dealt the killing blow, so only this branch
	    // can fill %attacker.
	    if(victim.getKiller() != null) { //if player was killed by another player
	    Player attacker = e.getEntity().getKiller();
	      
	      DeathMessage1 = DeathMessage1.replaceAll("%prefix", prefix);
	      DeathMessage1 = DeathMessage1.replaceAll("%victim", victim.getName());
	      DeathMessage1 = DeathMessage1.replaceAll("%attacker", attacker.getName());
	      
	      e.setDeathMessage(color(DeathMessage1));
	    }
	    else {
	      DeathMessage2 = DeathMessage2.replaceAll("%prefix", prefix);
	      DeathMessage2 = DeathMessage2.replaceAll("%victim", victim.getName());
	      
	      e.setDeathMessage(color(DeathMessage2));
	    }
	    }
	    else {
	      // An empty death message broadcasts nothing.
	      e.setDeathMessage("");
	    }
	    
	    if(InstantRespawn.equals("true")) {
	    	// The respawn runs on the main thread 5 ticks later, after the death event has
	    	// finished.
	    	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
	    	    @Override
	    	    public void run() {     
	    	        victim.spigot().respawn();
	    	    }
	    	}, 5L);
	    }
	}
}
