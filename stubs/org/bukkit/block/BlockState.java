// Stand-in of the Bukkit server API: a copy of a block's state.
package org.bukkit.block;

public class BlockState {
    final Block block;

    BlockState(Block block) {
        this.block = block;
    }
}
