// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer() { return server; }
	
	/**
	 * Exact names only; Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }
	
	public static CommandSender getConsoleSender() { return server.console; }
}
