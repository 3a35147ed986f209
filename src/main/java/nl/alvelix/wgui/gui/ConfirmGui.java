/*
 * Builds a 36-slot yes/no menu that adds a player to the whitelist or removes one, picked by UUID.
 * The reason string chooses the action: "removeplayer" or "addplayer". Any other value leaves only
 * the bottom-row panes. YES applies the change, shows a title to the clicker and closes the menu.
 * NO plays a sound and closes it.
 */
package nl.alvelix.wgui.gui;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import nl.elvanex.lib.gui.InvAPI;
import nl.alvelix.wgui.utils.ChatUtils;
import nl.alvelix.wgui.utils.MaterialUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ConfirmGui extends InvAPI{

	public ConfirmGui(UUID uuid, String reason, Player p) {
		super("Are you sure?", 36, p.getUniqueId());
		// The lookup goes by UUID, so it works for players who never joined; getName can then be
		// null, which would show as "null" in the title.
		OfflinePlayer selectedPlayer = Bukkit.getOfflinePlayer(uuid);
		// Calling equals on the constant means a null reason falls through both branches instead
		// of throwing.
		if("removeplayer".equals(reason)) {
			setItem(4, MaterialUtil.SIGN, ChatUtils.color("&c&lAre you sure you want to remove this player?"), "");
			setUUIDSkull(13, uuid.toString(), selectedPlayer.getName(), " ", null);
			// With 36 slots the rows run 0-8, 9-17, 18-26 and 27-35, so YES at 29 and NO at 33 sit
			// in the bottom row and the filler loop leaves them alone.
			setCustomSkull(29, "a92e31ffb59c90ab08fc9dc1fe26802035a3a47c42fee63423bcdb4262ecb9b6", ChatColor.GREEN + "" + ChatColor.BOLD + "YES", "", new ClickRunnable() {

				@Override
				public void run(InventoryClickEvent event) {
					// This p shadows the constructor's p; the player who clicked is the one whose
					// view closes and who gets the title.
					Player p = (Player) event.getWhoClicked();
					selectedPlayer.setWhitelisted(false);
					p.sendTitle(ChatUtils.color("&4&l(&c-&4) &r&e&l" + selectedPlayer.getName()), ChatUtils.color("&r&7is removed from the whitelist!"));
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
					removeInv(p);
					
				}
			});
			setCustomSkull(33, "beb588b21a6f98ad1ff4e085c552dcb050efc9cab427f46048f18fc803475f7", ChatColor.RED + "" + ChatColor.BOLD + "NO", "", new ClickRunnable() {

				@Override
				public void run(InventoryClickEvent event) {
					Player p = (Player) event.getWhoClicked();
					p.playSound(p.getLocation(), Sound.ENTITY_TNT_PRIMED, 10, 1);
					removeInv(p);
					
				}
			});
		}else if("addplayer".equals(reason)) {
			setItem(4, MaterialUtil.SIGN, ChatUtils.color("&a&lAre you sure you want to add this player?"), "");
			setUUIDSkull(13, uuid.toString(), selectedPlayer.getName(), " ", null);
			setCustomSkull(29, "a92e31ffb59c90ab08fc9dc1fe26802035a3a47c42fee63423bcdb4262ecb9b6", ChatColor.GREEN + "" + ChatColor.BOLD + "YES", "", new ClickRunnable() {

				@Override
				public void run(InventoryClickEvent event) {
					Player p = (Player) event.getWhoClicked();
					selectedPlayer.setWhitelisted(true);
					p.sendTitle(ChatUtils.color("&2&l(&a+&2) &r&e&l" + selectedPlayer.getName()), ChatUtils.color("&r&7is added to the whitelist!"));
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
					removeInv(p);
					
				}
			});
			setCustomSkull(33, "beb588b21a6f98ad1ff4e085c552dcb050efc9cab427f46048f18fc803475f7", ChatColor.RED + "" + ChatColor.BOLD + "NO", "", new ClickRunnable() {

				@Override
				public void run(InventoryClickEvent event) {
					Player p = (Player) event.getWhoClicked();
					p.playSound(p.getLocation(), Sound.ENTITY_TNT_PRIMED, 10, 1);
					removeInv(p);
					
				}
			});
		}
		// fill the empty slots of the bottom row with glass panes
		for(int i = 0; i < getInv().getSize(); i++) {
			ItemStack is = getInv().getItem(i);
			// For size 36 the bounds select slots 27 to 35; an empty slot may read as null or AIR,
			// and YES and NO occupy 29 and 33, so seven panes are placed.
			if(i >= getInv().getSize() - 9 && i <= getInv().getSize() - 1 && (is == null || is.getType() == Material.AIR)) {
				setItem(i, Material.BLACK_STAINED_GLASS_PANE, " ", "");
			}
		}		
	}
}
