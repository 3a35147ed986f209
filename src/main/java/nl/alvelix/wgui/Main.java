/*
 * Enables the plug-in by storing this instance for getInstance and creating the one SignGuiUtil
 * that getSignGui shares. It then hands the whitelist command to CMDExecutor and registers the
 * three listeners that drive the click menus, the sign editor and the player list.
 */
package nl.alvelix.wgui;

import nl.alvelix.wgui.commands.CMDExecutor;
import nl.alvelix.wgui.gui.PlayerListGui;
import nl.alvelix.wgui.utils.SignGuiUtil;
import nl.elvanex.lib.gui.InvAPI;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	private static Main instance;
	private SignGuiUtil signGui;

	@Override
	public void onEnable() {
		instance = this;
		signGui = new SignGuiUtil();
		getCommand("whitelist").setExecutor(new CMDExecutor());
		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new InvAPI.ClickListener(), this);
		pluginManager.registerEvents(signGui, this);
		pluginManager.registerEvents(new PlayerListGui.HeadClickListener(), this);
	}

	public static Main getInstance() {
		return instance;
	}

	public SignGuiUtil getSignGui() {
		return signGui;
	}
}
