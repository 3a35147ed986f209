// Stand-in of the Bukkit server API: an item with its meta; a player head carries a SkullMeta.
package org.bukkit.inventory;

import java.util.List;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /** The display name (the type where there is none) and the lore, without colour codes. */
    @Override
    public String toString() {
        String name = meta.getDisplayName() == null ? type.name() : meta.getDisplayName();
        List<String> lore = meta.getLore();
        boolean noLore = lore == null || String.join("", lore).isBlank();
        return ChatColor.stripColor(noLore ? name : name + " (" + String.join(" / ", lore) + ")");
    }
}
