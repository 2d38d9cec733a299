/*
 * Enables the plugin by writing the default config if none exists, then registering the command
 * executor and the death listener. It also stores the plugin instance in Utils.m, where every
 * config read in Utils.getItem finds it.
 */
package me.MibeVel.GuardianScroll;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	@Override
	public void onEnable(){
		
		getConfig();
		saveDefaultConfig();
		getCommand("guardianscroll").setExecutor(new Commands());
		
		Bukkit.getServer().getPluginManager().registerEvents(new onDeath(this), this);
		
		// Until this assignment Utils.m is null, and getItem would fail. It runs inside onEnable,
		// before any command or death event can reach the plugin.
		Utils.m = this;
		
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#----------#");
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "Guardian Scroll Enabled!");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#----------#");
		
	}
	
	@Override
	public void onDisable(){
		
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "#----------#");
		Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "Guardian Scroll Disabled!");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "#----------#");
		
	}
	
}
