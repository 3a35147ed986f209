/*
 * Opens a whitelist menu for the player who runs the command: the main menu when the server
 * whitelist is on, otherwise a refusal sound and the menu for enabling it.
 */
package nl.alvelix.wgui.commands;

import nl.alvelix.wgui.gui.EnabledWhitelistGui;
import nl.alvelix.wgui.gui.MainGui;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class WhitelistCMD extends PlayerCMD {

    private CMDExecutor executor;

    /**
     * Both menus are built for the player who runs the command.
     */
    private MainGui mainGui;
    private EnabledWhitelistGui enabledWhitelist;

    public WhitelistCMD(CMDExecutor executor) {
        super("Whitelist", "/whitelist", "", "minecraft.command.whitelist");
    }

    @Override
    void run(Player p, String[] args) {
        // Both menus are recreated on every run, so the fields only hold those of the latest
        // caller.
        this.mainGui = new MainGui(p);
        this.enabledWhitelist = new EnabledWhitelistGui(p);

        if (Bukkit.hasWhitelist()) {
            this.mainGui.openInv(p);
                return;
            } else {
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 10.0f, 1.0f);
                this.enabledWhitelist.openInv(p);
                return;
            }
        }
}
