/*
 * Plugin entry point: enabling wires the /flowers executor and tab completer, writes a default
 * radius of 4 into the config file, and registers the Events listener; disabling saves the config.
 */
package me.dorlarex.flower;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
public void onEnable() {
		
		register();
		
		FileConfiguration config = getConfig();

		config.addDefault("radius", 4);
		config.options().copyDefaults(true);
		saveConfig();
		
		Bukkit.getServer().getPluginManager().registerEvents(new Events(this), this);
		
		getLogger().info("Better Bonemeal has been enabled!");
		
	}
	public void onDisable() {
		saveConfig();
		getLogger().info("Better Bonemeal has been shut off");
		
	}
	
	public void register() {
		Commands cmd = new Commands(this);
		getCommand("flowers").setExecutor(cmd);
		getCommand("flowers").setTabCompleter(new tabComplete());
	}

}
