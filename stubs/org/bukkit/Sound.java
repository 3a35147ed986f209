// Stand-in of the Bukkit server API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_TNT_PRIMED, ENTITY_VILLAGER_NO, ENTITY_VILLAGER_YES, ITEM_ARMOR_EQUIP_LEATHER
}
