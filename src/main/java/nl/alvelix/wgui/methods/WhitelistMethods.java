/*
 * Prompts a player for a name through a sign editor and sends the entry to a confirmation screen
 * for adding or removing that name on the whitelist. Both methods open the same four-line sign
 * template from the shared sign utility and read only its first line. They reply with chat
 * messages, titles and villager sounds. An empty entry returns to the main menu. A name whose
 * whitelist state already matches the request gets a title and no confirmation screen.
 */
package nl.alvelix.wgui.methods;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import nl.alvelix.wgui.Main;
import nl.alvelix.wgui.gui.ConfirmGui;
import nl.alvelix.wgui.gui.MainGui;
import nl.alvelix.wgui.utils.ChatUtils;
import nl.alvelix.wgui.utils.SignGuiUtil;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class WhitelistMethods {
    private static Main main = Main.getInstance();
    private static SignGuiUtil signGui = main.getSignGui();
    /**
     * Sign lines shown to the player: the first is left blank for typing, and the other three are
     * the prompt beneath it.
     */
    private static ArrayList<String> defaultText = Lists.newArrayList("", "^^^^^^", "Please enter", "a Playername here!");

    public static void addPlayer(Player p) {
        signGui.newMenu(p, defaultText).reopenIfFail().response((player, strings) -> {
            // Only the first sign line is read, and an empty entry goes back to the main menu
            // instead of looking up a player.
            if ("".equals(strings[0])) {
                p.sendMessage(ChatUtils.color("&8&l(&cx&8) &r&7Playername cannot be empty!"));
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 10.0f, 1.0f);
                p.closeInventory();
                MainGui mainGui = new MainGui(p);
                mainGui.openInv(p);
                return true;
            }
            OfflinePlayer enteredPlayer = Bukkit.getOfflinePlayer(strings[0]);
            // Only a name not yet whitelisted reaches the confirmation screen, which receives that
            // player's UUID and the action tag "addplayer".
            if(!enteredPlayer.isWhitelisted()) {
                p.closeInventory();
                ConfirmGui confirmGui = new ConfirmGui(enteredPlayer.getUniqueId(), "addplayer", p);
                confirmGui.openInv(p);
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_YES, 10.0f, 1.0f);
                return true;
            }
            p.closeInventory();
            p.sendTitle(ChatUtils.color("&8&l(&cx&8) &r&e&l" + strings[0]), ChatUtils.color("&r&7is already whitelist!"));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 10.0f, 1.0f);
            return true;
        }).open();
    }

    public static void removeplayer(Player p) {
        signGui.newMenu(p, defaultText).reopenIfFail().response((player, strings) -> {
            if ("".equals(strings[0])) {
                p.sendMessage(ChatUtils.color("&8&l(&cx&8) &r&7Playername cannot be empty!"));
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 10.0f, 1.0f);
                p.closeInventory();
                MainGui mainGui = new MainGui(p);
                mainGui.openInv(p);
                return true;
            }
            OfflinePlayer enteredPlayer = Bukkit.getOfflinePlayer(strings[0]);
            // Mirror of addPlayer, except that only an already whitelisted name reaches
            // confirmation, tagged "removeplayer".
            if(enteredPlayer.isWhitelisted()) {
                p.closeInventory();
                ConfirmGui confirmGui = new ConfirmGui(enteredPlayer.getUniqueId(), "removeplayer", p);
                confirmGui.openInv(p);
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_YES, 10.0f, 1.0f);
                return true;
            }
            p.closeInventory();
            p.sendTitle(ChatUtils.color("&8&l(&cx&8) &r&e&l" + strings[0]), ChatUtils.color("&r&7is not whitelist!"));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 10.0f, 1.0f);
            return true;
        }).open();
    }
}
