/*
 * Builds the 36-slot main whitelist menu. It has add, player-list and remove buttons in the second
 * row, a close button in the bottom row, and panes in the rest of that bottom row. Every button
 * first closes this menu with removeInv. It then hands off to WhitelistMethods, builds a
 * PlayerListGui, or just plays a sound.
 */
package nl.alvelix.wgui.gui;

import nl.elvanex.lib.gui.InvAPI;
import nl.alvelix.wgui.Main;
import nl.alvelix.wgui.methods.WhitelistMethods;
import nl.alvelix.wgui.utils.ChatUtils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class MainGui extends InvAPI{

	private Main main = Main.getInstance();
	public String title = "Whitelist Menu";
	
	public MainGui(Player p) {
		super("Whitelist Menu", 36, p.getUniqueId());
		
		setCustomSkull(11, "b056bc1244fcff99344f12aba42ac23fee6ef6e3351d27d273c1572531f", ChatUtils.color("&aADD A PLAYER"), "", new ClickRunnable() {
			
			@Override
			public void run(InventoryClickEvent event) {
				Player p = (Player) event.getWhoClicked();
				// The menu closes before WhitelistMethods.addPlayer takes over the player's next
				// step.
				removeInv(p);
				WhitelistMethods.addPlayer(p);
			}
		});
		
		setItem(13, Material.PAPER, ChatUtils.color("&ePlayerList"), ChatUtils.color("&8&lClick to see al whitelisted players!"), new ClickRunnable() {
			
			@Override
			public void run(InventoryClickEvent event) {
				Player p = (Player) event.getWhoClicked();
				removeInv(p);
				// The PlayerListGui constructor gathers the whitelisted players' heads and passes
				// them to ScrollMenuAPI itself, so the instance is not kept.
				new PlayerListGui(p);
				p.playSound(p.getLocation(), Sound.ITEM_ARMOR_EQUIP_LEATHER, 10, 1);
			}
		});
		
		setCustomSkull(15, "4e4b8b8d2362c864e062301487d94d3272a6b570afbf80c2c5b148c954579d46", ChatUtils.color("&cREMOVE A PLAYER"), "", new ClickRunnable() {

	    	@Override
	        public void run(InventoryClickEvent event) {
	       	 Player p = (Player) event.getWhoClicked();
	       	 removeInv(p);
               WhitelistMethods.removeplayer(p);
	        }
	    });
		
	    // Slot 31 is the centre of the bottom row (27-35), so the filler below skips it.
	    setItem(31, Material.BARRIER, ChatUtils.color("&cCLOSE"), "", new ClickRunnable() {

	        @Override
	        public void run(InventoryClickEvent event) {
	       	 Player p = (Player) event.getWhoClicked();
	       	 removeInv(p);
	       	 p.playSound(p.getLocation(), Sound.ITEM_ARMOR_EQUIP_LEATHER, 10, 1);
	        }
	    });
	    
		// fill the empty slots of the bottom row with glass panes
		for(int i = 0; i < getInv().getSize(); i++) {
			ItemStack is = getInv().getItem(i);
			// Slots 27 to 35 qualify, and 31 already holds the close button, so eight panes are
			// placed.
			if(i >= getInv().getSize() - 9 && i <= getInv().getSize() - 1 && (is == null || is.getType() == Material.AIR)) {
				setItem(i, Material.BLACK_STAINED_GLASS_PANE, " ", "");
			}
		}
	    
	}


}
