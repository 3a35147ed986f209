// Stand-in of the Bukkit server API: one block of the world, with its type and its sign lines.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Material type = Material.AIR;
    String[] lines = {"", "", "", ""};

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public BlockState getState() {
        return type.name().endsWith("SIGN") ? new Sign(this) : new BlockState(this);
    }
}
