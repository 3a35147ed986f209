// Stand-in of the Bukkit server API: an online player. What the player is shown is printed, one line each,
// behind [NAME]; click and finishSign are what the player does in the stand-in server.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends OfflinePlayer implements CommandSender {
    private final boolean op;
    private final Location location;
    private Inventory open;
    private String[] signLines;

    public Player(UUID uuid, String name, boolean op, Location location) {
        super(uuid, name);
        this.op = op;
        this.location = location;
    }

    private void show(String text) {
        System.out.println("[" + getName() + "] " + text);
    }

    @Override
    public void sendMessage(String message) {
        show(ChatColor.stripColor(message));
    }

    /** An op has every permission, and other players none. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendTitle(String title, String subtitle) {
        show("title: " + ChatColor.stripColor(title) + " / " + ChatColor.stripColor(subtitle));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound: " + sound);
    }

    public Location getLocation() {
        return location;
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        show("open " + inventory);
    }

    public void closeInventory() {
        if (open == null) {
            return;
        }
        String title = new InventoryView(open).getTitle();
        open = null;
        show("close \"" + title + "\"");
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
    }

    public void openSign(Sign sign) {
        signLines = sign.getLines();
        show("sign editor: \"" + String.join("\" \"", signLines) + "\"");
    }

    /** The player clicks a slot of the inventory they have open; a click nobody cancels takes the item out. */
    public void click(int slot) {
        Inventory inventory = open;
        if (inventory == null) {
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(this, inventory, slot);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled() && inventory.getItem(slot) != null) {
            show("took " + inventory.getItem(slot));
            inventory.setItem(slot, null);
        }
    }

    /** The player writes text on the first line of the open sign editor and finishes. */
    public void finishSign(String text) {
        String[] lines = signLines;
        if (lines == null) {
            return;
        }
        signLines = null;
        lines[0] = text;
        Bukkit.getServer().getPluginManager().callEvent(new SignChangeEvent(this, lines));
    }
}
