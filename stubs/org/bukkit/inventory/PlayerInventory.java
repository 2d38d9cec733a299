// Stand-in for the Bukkit API: 36 slots; an empty slot holds null.
package org.bukkit.inventory;

public class PlayerInventory {
	
	final ItemStack[] slots = new ItemStack[36];
	
	public int getSize() { return slots.length; }
	
	public ItemStack getItem(int index) { return slots[index]; }
	
	public void setItem(int index, ItemStack item) { slots[index] = item.id == 0 ? null : item; }
	
	/**
	 * Takes the first empty slot without merging into like stacks, as Bukkit does.
	 */
	public void addItem(ItemStack item) {
		for(int i = 0; i < slots.length; i++){
			if(slots[i] == null){
				slots[i] = item;
				return;
			}
		}
	}
}
