// Stand-in for the Bukkit API: a plugin's data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	
	/** Set by the server before onEnable. */
	public File dataFolder;
	FileConfiguration config;
	
	public void onEnable() {}
	
	public void onDisable() {}
	
	public FileConfiguration getConfig() {
		if(config == null){
			File file = new File(dataFolder, "config.yml");
			// Only one source is read here. Bukkit loads the file and adds the bundled config.yml
			// as defaults for missing keys.
			try(InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")){
				config = new FileConfiguration(in);
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
	
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if(!file.exists()){
			file.getParentFile().mkdirs();
			try(InputStream in = getClass().getResourceAsStream("/config.yml")){
				Files.copy(in, file.toPath());
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}
	
	public Command getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }
}
