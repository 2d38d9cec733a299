/*
 * Builds the scroll item from the config on every call, then finds and removes matching stacks in
 * a player's inventory. Matching uses isSimilar against a freshly built item, which ignores stack
 * size. Stacks made under older config values therefore stop counting once the name, lore, id or
 * glow setting changes.
 */
package me.MibeVel.GuardianScroll;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
	
	/**
	 * Read by getItem for every config lookup.
	 */
	static Main m;
	
	public Utils(Main m) { Utils.m = m; }
	
	public static String prefix = ChatColor.DARK_GREEN + "[" + ChatColor.DARK_PURPLE + "Guardian Scroll"
			+ ChatColor.DARK_GREEN + "] " + ChatColor.RESET;
	
	/**
	 * A stack of any size that matches counts, because isSimilar ignores the amount. A new
	 * comparison item is built for each occupied slot.
	 */
	public static boolean hasItem(Player p) {
		PlayerInventory inventory = p.getInventory();
		for(int i = 0; i < inventory.getSize(); i++){
			if(inventory.getItem(i) != null && inventory.getItem(i).isSimilar(getItem())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true only when parseInt succeeds. Null, text and values beyond int range all return
	 * false.
	 */
	public static boolean isInteger(String s) {
		try { 
			Integer.parseInt(s); 
		} catch(NumberFormatException e) { 
			return false; 
		} catch(NullPointerException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Walks the slots in order and takes scrolls until the amount is used up. Example: with stacks
	 * of 3 and 5 and an amount of 4, the first slot is cleared (3 < 4, leaving 1 to remove) and
	 * the second is set to 4, which ends the loop. If fewer scrolls exist than requested, every
	 * matching stack is cleared.
	 */
	public static void removeItem(Player p, int amount){
		PlayerInventory inventory = p.getInventory();
		int toRemove = amount;
		for(int i = 0; i < inventory.getSize(); i++){
			if(inventory.getItem(i) != null && inventory.getItem(i).isSimilar(getItem())){
				int itemAmountInInv = inventory.getItem(i).getAmount();
				// Only used in the partial branch, where it replaces the old stack with a fresh
				// item at the reduced count.
				ItemStack newItem = getItem();
				if(itemAmountInInv > toRemove){
					itemAmountInInv = (itemAmountInInv - toRemove);
					newItem.setAmount(itemAmountInInv);
					inventory.setItem(i, newItem);
					break;
				}else if(itemAmountInInv == toRemove){
					inventory.setItem(i, new ItemStack(Material.AIR));
					break;
				}else if(itemAmountInInv < toRemove){
					toRemove = (toRemove - itemAmountInInv);
					inventory.setItem(i, new ItemStack(Material.AIR));
				}
			}
		}
		// Resends the changed slots to the client so the removals show at once.
		p.updateInventory();
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getItem(){
		int id = m.getConfig().getInt("item.id");
		int data = m.getConfig().getInt("item.data");
		// Replacing "&" with "§" turns config color codes such as "&a" into Minecraft formatting
		// codes.
		String name = m.getConfig().getString("item.name").replaceAll("&", "§");
		
		ItemStack item = new ItemStack(id, 1, (short) data);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		
		if(m.getConfig().getStringList("item.lore") != null) {
			
			List<String> total_lores = new ArrayList<String>();
			for(String lores : m.getConfig().getStringList("item.lore")) {
				total_lores.add(lores.replaceAll("&", "§"));
			}
			
			im.setLore(total_lores);
			
		}
		
		if(m.getConfig().getBoolean("item.glowing")){
			im.addEnchant(Enchantment.DURABILITY, 1, true);
			im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		
		item.setItemMeta(im);
		return item;
	}
}
