// Stand-in for the Bukkit API: a colour prints as the section sign and its code character.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_PURPLE('5'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), RESET('r');
	
	final char code;
	
	ChatColor(char code) { this.code = code; }
	
	@Override
	public String toString() { return "\u00a7" + code; }
}
