// Stand-in of the Bukkit server API: an inventory of a given size and title with its slots.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class Inventory {
    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** The title and each filled slot with its item. */
    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", "\"" + title + "\": ", "");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.add(slot + "=" + items[slot]);
            }
        }
        return text.toString();
    }
}
