package nl.elvanex.lib.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/**
 * A menu whose items are built by MenuTestAPI and whose slots may carry a ClickRunnable. openInv makes it
 * the menu the player has open; ClickListener, which the plug-in registers, cancels every click in that
 * menu and runs the ClickRunnable of the clicked slot, until the menu is closed.
 */
public class InvAPI {

	private static Map<UUID, InvAPI> openMenus = new HashMap<>();
	private MenuTestAPI.Menu menu;
	private Map<Integer, ClickRunnable> actions = new HashMap<>();

	/**
	 * @param uuid the player the menu is built for
	 */
	public InvAPI(String title, int size, UUID uuid) {
		menu = new MenuTestAPI().create(title, size);
	}

	public void setItem(int slot, Material material, String name, String lore) {
		setItem(slot, material, name, lore, null);
	}

	public void setItem(int slot, Material material, String name, String lore, ClickRunnable action) {
		menu.addItem(slot, material, 1, name, lore);
		actions.put(slot, action);
	}

	public void setCustomSkull(int slot, String textureId, String name, String lore, ClickRunnable action) {
		menu.addCustomSkull(slot, textureId, 1, name, lore);
		actions.put(slot, action);
	}

	public void setUUIDSkull(int slot, String uuid, String name, String lore, ClickRunnable action) {
		menu.addUUIDSkull(slot, uuid, 1, name, lore);
		actions.put(slot, action);
	}

	public Inventory getInv() {
		return menu.getInv();
	}

	public void openInv(Player p) {
		// Opening closes the player's previous menu first, which forgets it.
		menu.openMenu(p);
		openMenus.put(p.getUniqueId(), this);
	}

	public void removeInv(Player p) {
		openMenus.remove(p.getUniqueId());
		p.closeInventory();
	}

	public interface ClickRunnable {
		void run(InventoryClickEvent event);
	}

	public static class ClickListener implements Listener {

		@EventHandler
		public void onClick(InventoryClickEvent event) {
			InvAPI open = openMenus.get(event.getWhoClicked().getUniqueId());
			if (open == null || event.getClickedInventory() != open.getInv()) {
				return;
			}
			event.setCancelled(true);
			ClickRunnable action = open.actions.get(event.getSlot());
			if (action != null) {
				action.run(event);
			}
		}

		@EventHandler
		public void onClose(InventoryCloseEvent event) {
			openMenus.remove(event.getPlayer().getUniqueId());
		}
	}
}
