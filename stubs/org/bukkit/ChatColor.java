// Stand-in of the Bukkit server API: colour codes, handed on to bungeecord-chat.
package org.bukkit;

public enum ChatColor {
    GREEN, RED, BOLD;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }
}
