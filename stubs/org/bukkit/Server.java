// Stand-in for the Bukkit server: loads the plugin from plugin.yml, then takes console lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	final Map<String, Player> players = new HashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final CommandSender console = new CommandSender();
	final PluginManager pluginManager = new PluginManager();
	final JavaPlugin plugin;
	
	/** Enables the plugin that plugin.yml names, with the data folder plugins/NAME under root. */
	@SuppressWarnings("unchecked")
	public Server(File root) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()){
			Command command = new Command(entry.getKey());
			commands.put(entry.getKey(), command);
			for(String alias : (List<String>) entry.getValue().get("aliases")){
				commands.put(alias, command);
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(root, "plugins/" + description.get("name"));
		plugin.onEnable();
	}
	
	public PluginManager getPluginManager() { return pluginManager; }
	
	public Command getPluginCommand(String name) { return commands.get(name); }
	
	/** Takes one console line; false once the server has stopped. */
	public boolean handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
		switch(words[0]){
		case "stop":
			plugin.onDisable();
			return false;
		case "join":
			players.put(words[1].toLowerCase(), new Player(words[1]));
			break;
		case "op":
			player.setOp(true);
			break;
		case "as":
			dispatch(player, Arrays.copyOfRange(words, 2, words.length));
			break;
		case "die":
			PlayerDeathEvent event = new PlayerDeathEvent(player);
			pluginManager.callEvent(event);
			// A real server drops the items on death. This stub only empties every slot when the
			// inventory is not kept, and it tracks no level at all.
			for(int i = 0; !event.getKeepInventory() && i < player.getInventory().getSize(); i++){
				player.getInventory().setItem(i, new ItemStack(Material.AIR));
			}
			System.out.println(player.getName() + " died; inventory kept: " + event.getKeepInventory() + ", level kept: " + event.getKeepLevel());
			break;
		case "inv":
			for(int i = 0; i < player.getInventory().getSize(); i++){
				if(player.getInventory().getItem(i) != null) System.out.println(i + ": " + player.getInventory().getItem(i));
			}
			break;
		default:
			dispatch(console, words);
		}
		return true;
	}
	
	void dispatch(CommandSender sender, String[] words) {
		Command command = commands.get(words[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command.");
		}else{
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do line = in.readLine(); while(server.handle(line == null ? "stop" : line));
	}
}
