/*
 * Handles the guardianscroll command by building a fresh scroll from Utils.getItem, setting its
 * amount and adding it to a player's inventory. Players with the gs.cmd permission or op can get
 * scrolls for themselves or give them to an online player. The console can only give. Every branch
 * returns true, so Bukkit never sends the command's usage text, and each error is reported with
 * its own prefixed message.
 */
package me.MibeVel.GuardianScroll;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commands implements CommandExecutor {

	/**
	 * Copied from the static Utils.prefix, which is already set when the class loads, so it is
	 * never null here.
	 */
	String prefix = Utils.prefix;
	
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args){
		
		if(sender instanceof Player){
			// PLAYER CMD
			if(cmd.getName().equalsIgnoreCase("guardianscroll")){
				if(sender.hasPermission("gs.cmd") || sender.isOp()){
					// Two or three arguments are accepted, so "get" still works with a trailing
					// extra argument: "/gs get 5 x" gives 5 and ignores "x".
					if(args.length == 3 || args.length == 2){
						if(args[0].equalsIgnoreCase("get")){
							// isInteger runs before parseInt so that text or an out-of-range value
							// such as "3000000000" goes to the else branch instead of throwing.
							// Zero and negatives such as "0" or "-3" go there too, and get the
							// same "is not a number" reply.
							if(Utils.isInteger(args[1]) && Integer.parseInt(args[1]) > 0){
								int amount = Integer.parseInt(args[1]);
								ItemStack item = Utils.getItem();
								item.setAmount(amount);
								((Player) sender).getInventory().addItem(item);
								// The display name comes from the same freshly built item, so it
								// matches the config in force at that moment.
								sender.sendMessage(prefix + ChatColor.GREEN + "Gave to YOU " + amount + " " + item.getItemMeta().getDisplayName());
								return true;
							}else{
								sender.sendMessage(prefix + ChatColor.RED + args[1] + " is not a number!");
								return true;
							}
						}else if(args[0].equalsIgnoreCase("give") && args.length == 3){
							String tn = args[1];
							// Checking for null first stops isOnline from being called on a
							// missing player.
							if(Bukkit.getPlayer(tn) != null && Bukkit.getPlayer(tn).isOnline()){
								Player t = Bukkit.getPlayer(tn);
								if(Utils.isInteger(args[2]) && Integer.parseInt(args[2]) > 0){
									int amount = Integer.parseInt(args[2]);
									ItemStack item = Utils.getItem();
									item.setAmount(amount);
									t.getInventory().addItem(item);
									sender.sendMessage(prefix + ChatColor.GREEN + "Gave to '" + t.getName() + "' " + amount + " "
											+ item.getItemMeta().getDisplayName());
									return true;
								}else{
									sender.sendMessage(prefix + ChatColor.RED + args[2] + " is not a number!");
									return true;
								}
							}else{
								sender.sendMessage(prefix + ChatColor.RED + "Player '" + tn + "' is not online.");
								return true;
							}
						}else{
							sender.sendMessage(prefix + (ChatColor.RED + "/gs give <player name> <amount>"));
							return true;
						}
					}else{
						// A wrong argument count shows both forms, because a player may use either
						// one.
						sender.sendMessage(prefix + (ChatColor.RED + "/gs give <player name> <amount>"));
						sender.sendMessage(prefix + (ChatColor.RED + "/gs get <amount>"));
						return true;
					}
				}else{
					sender.sendMessage(prefix + ChatColor.RED + "You don't have permission to use this command.");
					return true;
				}
			}
		}else{
			// CONSOLE CMD
			if(cmd.getName().equalsIgnoreCase("guardianscroll")){
				// The console only supports give, since "get" would have no inventory to fill.
				if(args.length == 3){
					if(args[0].equalsIgnoreCase("give")){
						String tn = args[1];
						if(Bukkit.getPlayer(tn) != null && Bukkit.getPlayer(tn).isOnline()){
							Player t = Bukkit.getPlayer(tn);
							if(Utils.isInteger(args[2]) && Integer.parseInt(args[2]) > 0){
								int amount = Integer.parseInt(args[2]);
								ItemStack item = Utils.getItem();
								item.setAmount(amount);
								t.getInventory().addItem(item);
								sender.sendMessage(prefix + ChatColor.GREEN + "Gave to '" + t.getName() + "' " + amount + " "
										+ item.getItemMeta().getDisplayName());
								return true;
							}else{
								sender.sendMessage(prefix + ChatColor.RED + args[2] + " is not a number!");
								return true;
							}
						}else{
							sender.sendMessage(prefix + ChatColor.RED + "Player '" + tn + "' is not online.");
							return true;
						}
					}else{
						sender.sendMessage(prefix + (ChatColor.RED + "/gs give <player name> <amount>"));
						return true;
					}
				}else{
					sender.sendMessage(prefix + (ChatColor.RED + "/gs give <player name> <amount>"));
					return true;
				}
			}
		}
		// Reached only when the command name is not guardianscroll, because every matching branch
		// returns earlier.
		return true;
	}
}
