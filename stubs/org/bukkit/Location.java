// Stand-in of the Bukkit server API: a block position in the one world.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(int x, int y, int z) {
    public Block getBlock() {
        return Bukkit.server.blocks.computeIfAbsent(this, location -> new Block());
    }
}
