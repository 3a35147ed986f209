// Stand-in of the Bukkit server API: static access to the one running stand-in server.
package org.bukkit;

import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        return server.players.computeIfAbsent(uuid, id -> new OfflinePlayer(id, null));
    }

    /** A name never seen gets a profile with the name-based UUID of an offline-mode server, and keeps it. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        for (OfflinePlayer player : server.players.values()) {
            if (name.equalsIgnoreCase(player.getName())) {
                return player;
            }
        }
        OfflinePlayer player = new OfflinePlayer(Server.offlineUUID(name), name);
        server.players.put(player.getUniqueId(), player);
        return player;
    }

    public static boolean hasWhitelist() {
        return server.whitelist;
    }

    public static void setWhitelist(boolean value) {
        server.whitelist = value;
    }

    public static Set<OfflinePlayer> getWhitelistedPlayers() {
        return server.whitelisted.stream().map(Bukkit::getOfflinePlayer).collect(Collectors.toSet());
    }
}
