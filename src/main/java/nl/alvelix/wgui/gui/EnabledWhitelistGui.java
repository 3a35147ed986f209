/*
 * Builds a 27-slot prompt, shown when the whitelist is off, asking whether to enable it. YES turns
 * the whitelist on, closes this menu and opens the main menu for the clicker. NO plays a sound and
 * only closes.
 */
package nl.alvelix.wgui.gui;

import nl.elvanex.lib.gui.InvAPI;
import nl.alvelix.wgui.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EnabledWhitelistGui extends InvAPI{

	public EnabledWhitelistGui(Player p) {
		super("Enable the Whitelist?", 27, p.getUniqueId());
		// 27 slots make three rows, so slots 11, 13 and 15 put YES, the paper and NO side by side
		// in the middle row.
		setCustomSkull(11, "a92e31ffb59c90ab08fc9dc1fe26802035a3a47c42fee63423bcdb4262ecb9b6", ChatColor.GREEN + "" + ChatColor.BOLD + "YES", "", new ClickRunnable() {

			@Override
			public void run(InventoryClickEvent event) {
				Player p = (Player) event.getWhoClicked();
				Bukkit.setWhitelist(true);
				p.sendMessage(ChatUtils.color("&8&l(&a\u2713&8) &r&7Whitelist is Enabled!"));
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
				// This menu is closed first, then a fresh MainGui is built for the clicker so the
				// player continues in the main menu.
				removeInv(p);
				MainGui mainGui = new MainGui(p);
				mainGui.openInv(p);
			}
		});
		// The centre paper is only a label; unlike the skulls it is given no ClickRunnable.
		setItem(13, Material.PAPER, ChatUtils.color("&eWhitelist"), ChatUtils.color("&8&lDo you want to enable the whitelist?"));
		setCustomSkull(15, "beb588b21a6f98ad1ff4e085c552dcb050efc9cab427f46048f18fc803475f7", ChatColor.RED + "" + ChatColor.BOLD + "NO", "", new ClickRunnable() {

			@Override
			public void run(InventoryClickEvent event) {
				Player p = (Player) event.getWhoClicked();
				p.playSound(p.getLocation(), Sound.ENTITY_TNT_PRIMED, 10, 1);
				removeInv(p);
				
			}
		});
	}
}
