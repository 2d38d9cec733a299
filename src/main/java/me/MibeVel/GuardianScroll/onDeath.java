/*
 * On each player death, sends a config message chosen by whether the player carries a scroll, with
 * & codes converted and <item_name> replaced by the scroll's display name. When a scroll is
 * present and remove_amount is non-zero, that many scrolls are removed and the inventory and level
 * are kept.
 */
package me.MibeVel.GuardianScroll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class onDeath implements Listener{
	
	Main m;
	
	public onDeath(Main m) { this.m = m; }
	
	String prefix = Utils.prefix;
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		
		if(!(e.getEntity() instanceof Player)){
			return;
		}
		
		Player p = e.getEntity();
		
		if(Utils.hasItem(p)){
			
			p.sendMessage(prefix +
					m.getConfig().getString("death_message_with_scroll").replaceAll("&", "§")
					.replaceAll("<item_name>",
							Utils.getItem().getItemMeta().getDisplayName()));
			
			// A remove_amount of 0 leaves the scroll only changing the message, and items drop as
			// usual.
			if(m.getConfig().getInt("remove_amount") != 0){
				Utils.removeItem(p, m.getConfig().getInt("remove_amount"));
				// The keep flags are set after the removal, so the player keeps everything except
				// the consumed scrolls.
				e.setKeepInventory(true);
				e.setKeepLevel(true);
			}
			
		}else{
			
			p.sendMessage(prefix +
					m.getConfig().getString("death_message_without_scroll").replaceAll("&", "§")
					.replaceAll("<item_name>",
							Utils.getItem().getItemMeta().getDisplayName()));
			
		}
		
	}
	
}
