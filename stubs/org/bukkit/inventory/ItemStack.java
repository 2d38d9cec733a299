// Stand-in for the Bukkit API: an item with its numeric id, amount, data value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	final int id;
	int amount;
	final short data;
	ItemMeta meta = new ItemMeta();
	
	public ItemStack(int id, int amount, short data) {
		this.id = id;
		this.amount = amount;
		this.data = data;
	}
	
	public ItemStack(Material type) { this(type.id, 1, (short) 0); }
	
	public int getAmount() { return amount; }
	
	public void setAmount(int amount) { this.amount = amount; }
	
	/**
	 * Gives the meta itself, so edits apply without setItemMeta; Bukkit gives a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	
	/** The same item whatever the amounts: id, data, name, lore, enchantments and flags match. */
	public boolean isSimilar(ItemStack other) {
		return other != null && id == other.id && data == other.data && meta.toString().equals(other.meta.toString());
	}
	
	@Override
	public String toString() { return amount + " x " + id + ":" + data + " " + meta; }
}
