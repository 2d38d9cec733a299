// Stand-in for the Bukkit API: an item's display name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	
	String displayName;
	List<String> lore;
	final TreeMap<Enchantment, Integer> enchants = new TreeMap<>();
	final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	
	public String getDisplayName() { return displayName; }
	
	public void setDisplayName(String name) { displayName = name; }
	
	public void setLore(List<String> lore) { this.lore = lore; }
	
	/**
	 * The restriction flag is ignored and nothing is returned, while Bukkit's addEnchant reports
	 * whether the meta changed.
	 */
	public void addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { enchants.put(ench, level); }
	
	public void addItemFlags(ItemFlag... itemFlags) {
		for(ItemFlag flag : itemFlags) flags.add(flag);
	}
	
	@Override
	public String toString() { return displayName + " " + lore + " " + enchants + " " + flags; }
}
