package nl.alvelix.wgui.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import nl.elvanex.lib.gui.ScrollMenuAPI;
import nl.alvelix.wgui.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Lists every whitelisted player as a head and opens them in a scroll menu.
 */
public class PlayerListGui{

    /**
     * Both collections are static and shared by all instances. Each construction clears and
     * rebuilds them before the scroll menu gets items.
     */
    private static ArrayList<ItemStack> items = new ArrayList<>();
    private static Map<String, UUID> players = new HashMap<>();
	
	public PlayerListGui(Player player) {
		items.clear();
		playerHeads();
		new ScrollMenuAPI(items, "Playerlist", player);
	}
	
    private void playerHeads() {
		players.clear();
		for(OfflinePlayer player : Bukkit.getWhitelistedPlayers()) {
			// Keyed by name, or by UUID where the server does not know the name, so players with the
			// same name keep only the last UUID.
			players.put(player.getName() != null ? player.getName() : player.getUniqueId().toString(), player.getUniqueId());
		}
        // sorted by name
        Map<String, UUID> names = new TreeMap<>(players); 
    	// Natural String order is case-sensitive, so "Zed" comes before "alex".
    	for(String name : names.keySet()) {
    		String lore = ChatUtils.color("&8&lClick to remove from whitelist!");
    		ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
      	 	SkullMeta sm = (SkullMeta) skull.getItemMeta();
         	sm.setOwningPlayer(Bukkit.getOfflinePlayer(names.get(name)));
         	sm.setDisplayName(name);
            sm.setLore(new ArrayList<>(Arrays.asList(lore.split("\n"))));
         	skull.setItemMeta(sm);
            items.add(skull);
        	}
	}

	/**
	 * A click on a head in the list asks to remove that player, as REMOVE A PLAYER does.
	 */
	public static class HeadClickListener implements Listener {

		@EventHandler
		public void onClick(InventoryClickEvent event) {
			ItemStack item = event.getCurrentItem();
			if("Playerlist".equals(event.getView().getTitle()) && item != null && item.getType() == Material.PLAYER_HEAD) {
				Player p = (Player) event.getWhoClicked();
				new ConfirmGui(players.get(item.getItemMeta().getDisplayName()), "removeplayer", p).openInv(p);
			}
		}
	}
}
