// Stand-in for the Bukkit API: the one material the plugin names, with its numeric id.
package org.bukkit;

public enum Material {
	AIR(0);
	
	public final int id;
	
	Material(int id) { this.id = id; }
}
