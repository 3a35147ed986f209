// Stand-in of the Bukkit server API: the state of a sign block; update() writes its lines to the block.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) {
        super(block);
        lines = block.lines.clone();
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public String[] getLines() {
        return lines.clone();
    }

    public void update() {
        block.lines = lines.clone();
    }
}
