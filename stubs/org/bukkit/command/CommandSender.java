// Stand-in for the Bukkit API: the console, and the base of Player; an op holds every permission.
package org.bukkit.command;

public class CommandSender {
	
	boolean op;
	
	public void sendMessage(String message) { System.out.println(message); }
	
	/**
	 * Ops pass every check; Bukkit denies ops permissions whose default is false.
	 */
	public boolean hasPermission(String name) { return op; }
	
	public boolean isOp() { return op; }
	
	public void setOp(boolean value) { op = value; }
}
