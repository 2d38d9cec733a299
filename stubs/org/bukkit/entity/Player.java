// Stand-in for the Bukkit API: a player with a name and an inventory; its messages print behind its name.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name) { this.name = name; }
	
	public String getName() { return name; }
	
	public PlayerInventory getInventory() { return inventory; }
	
	public boolean isOnline() { return Bukkit.getPlayer(name) == this; }
	
	/**
	 * A no-op here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
	
	@Override
	public void sendMessage(String message) { super.sendMessage("[" + name + "] " + message); }
}
