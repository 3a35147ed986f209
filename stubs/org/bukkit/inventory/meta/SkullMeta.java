// Stand-in of the Bukkit server API: a player head's meta; like the server's, it declares the field profile.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;
    private OfflinePlayer owner;

    public boolean setOwner(String name) {
        return setOwningPlayer(Bukkit.getOfflinePlayer(name));
    }

    public boolean setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner;
        return true;
    }
}
