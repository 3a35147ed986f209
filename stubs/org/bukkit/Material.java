// Stand-in of the Bukkit server API: the materials the plug-in uses.
package org.bukkit;

public enum Material {
    AIR, ARROW, BARRIER, BLACK_STAINED_GLASS_PANE, OAK_SIGN, OAK_WALL_SIGN, PAPER, PLAYER_HEAD
}
