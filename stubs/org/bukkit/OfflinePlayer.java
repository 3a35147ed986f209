// Stand-in of the Bukkit server API: a player known to the server, online or not.
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {
    private final UUID uuid;
    private final String name;

    public OfflinePlayer(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public boolean isWhitelisted() {
        return Bukkit.server.whitelisted.contains(uuid);
    }

    public void setWhitelisted(boolean value) {
        if (value) {
            Bukkit.server.whitelisted.add(uuid);
        } else {
            Bukkit.server.whitelisted.remove(uuid);
        }
    }
}
