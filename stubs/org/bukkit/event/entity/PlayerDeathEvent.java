// Stand-in for the Bukkit API: a player's death, and whether inventory and level are kept.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	
	final Player player;
	boolean keepInventory, keepLevel;
	
	public PlayerDeathEvent(Player player) { this.player = player; }
	
	public Player getEntity() { return player; }
	
	public boolean getKeepInventory() { return keepInventory; }
	
	public void setKeepInventory(boolean keepInventory) { this.keepInventory = keepInventory; }
	
	public boolean getKeepLevel() { return keepLevel; }
	
	public void setKeepLevel(boolean keepLevel) { this.keepLevel = keepLevel; }
}
