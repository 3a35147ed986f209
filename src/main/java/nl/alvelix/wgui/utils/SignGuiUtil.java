package nl.alvelix.wgui.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiPredicate;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Asks a player for text on a sign. open() places a sign at the player's position and opens its editor;
 * when the player finishes, the block is put back and the entered lines go to the response.
 */
public class SignGuiUtil implements Listener {

    private Map<UUID, Menu> openMenus = new HashMap<>();

    public Menu newMenu(Player player, List<String> lines) {
        return new Menu(player, lines);
    }

    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        // A sign the player edits without one of our editors open is left alone.
        Menu menu = openMenus.remove(event.getPlayer().getUniqueId());
        if (menu == null) {
            return;
        }
        menu.block.setType(menu.oldType);
        if (!menu.response.test(event.getPlayer(), event.getLines()) && menu.reopenIfFail) {
            menu.open();
        }
    }

    public class Menu {
        private Player player;
        private List<String> lines;
        private boolean reopenIfFail;
        private BiPredicate<Player, String[]> response;
        private Block block;
        private Material oldType;

        private Menu(Player player, List<String> lines) {
            this.player = player;
            this.lines = lines;
        }

        /**
         * Opens the editor again when the response returns false.
         */
        public Menu reopenIfFail() {
            reopenIfFail = true;
            return this;
        }

        public Menu response(BiPredicate<Player, String[]> response) {
            this.response = response;
            return this;
        }

        public void open() {
            block = player.getLocation().getBlock();
            oldType = block.getType();
            block.setType(MaterialUtil.SIGN);
            Sign sign = (Sign) block.getState();
            for (int i = 0; i < lines.size(); i++) {
                sign.setLine(i, lines.get(i));
            }
            sign.update();
            openMenus.put(player.getUniqueId(), this);
            player.openSign(sign);
        }
    }
}
