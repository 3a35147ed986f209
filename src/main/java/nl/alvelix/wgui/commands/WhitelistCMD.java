package nl.alvelix.wgui.commands;

import nl.alvelix.wgui.gui.EnabledWhitelistGui;
import nl.alvelix.wgui.gui.MainGui;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class WhitelistCMD extends PlayerCMD {

    private CMDExecutor executor;

    /**
     * Both menus are built once per command and shared by every player who runs it.
     */
    private MainGui mainGui = new MainGui();
    private EnabledWhitelistGui enabledWhitelist = new EnabledWhitelistGui();

    public WhitelistCMD(CMDExecutor executor) {
        super("Whitelist", "/whitelist", "", "minecraft.command.whitelist");
    }

    @Override
    void run(Player p, String[] args) {

        // With the whitelist on, the main menu opens; with it off, a refusal sound plays and the
        // enable menu opens instead.
        if (Bukkit.hasWhitelist()) {
            this.mainGui.openMenu(p);
                return;
            } else {
                p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 10.0f, 1.0f);
                this.enabledWhitelist.openMenu(p);
                return;
            }
        }
}
