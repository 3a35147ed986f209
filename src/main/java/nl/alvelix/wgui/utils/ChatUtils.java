/*
 * Turns '&'-prefixed colour codes in a message into Bukkit colour codes.
 */
package nl.alvelix.wgui.utils;

import org.bukkit.ChatColor;

public class ChatUtils {
    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
