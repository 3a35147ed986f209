package nl.elvanex.lib.gui;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Opens the items for the player page by page, 45 a page. The bottom row holds the button to the previous
 * page and the one to the next page where there is one.
 */
public class ScrollMenuAPI extends InvAPI{

	private static final int PAGE_SIZE = 45;
	private ArrayList<ItemStack> items;
	private int page;

	public ScrollMenuAPI(ArrayList<ItemStack> items, String title, Player player) {
		super(title, PAGE_SIZE + 9, player.getUniqueId());
		this.items = new ArrayList<>(items);
		showPage(player);
	}

	private void showPage(Player player) {
		for(int slot = 0; slot < PAGE_SIZE; slot++) {
			int index = page * PAGE_SIZE + slot;
			getInv().setItem(slot, index < items.size() ? items.get(index) : null);
		}
		for(int slot = PAGE_SIZE; slot < PAGE_SIZE + 9; slot++) {
			setItem(slot, Material.BLACK_STAINED_GLASS_PANE, " ", "");
		}
		if(page > 0) {
			setItem(PAGE_SIZE, Material.ARROW, "Previous page", "", event -> {
				page--;
				showPage(player);
			});
		}
		if((page + 1) * PAGE_SIZE < items.size()) {
			setItem(PAGE_SIZE + 8, Material.ARROW, "Next page", "", event -> {
				page++;
				showPage(player);
			});
		}
		openInv(player);
	}
}
