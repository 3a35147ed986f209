/*
 * Routes the plugin's command to menus or subcommands. A player who gives no arguments is sent to
 * a menu that depends on whether the server whitelist is on. Otherwise the first argument is
 * matched, ignoring case, first against the player command set and then against the console
 * command set. Players reach the console loop too when no player command returned. A null
 * permission on a command means no permission check.
 */
package nl.alvelix.wgui.commands;

import java.util.LinkedHashSet;
import java.util.Set;

import nl.alvelix.wgui.gui.EnabledWhitelistGui;
import nl.alvelix.wgui.gui.MainGui;
import nl.alvelix.wgui.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDExecutor implements CommandExecutor{
	
	/**
	 * A LinkedHashSet keeps insertion order, so commands are matched in the order they were added;
	 * in the shown code only the console set receives entries.
	 */
	private Set<PlayerCMD> cmds = new LinkedHashSet<>();
	private Set<ConsoleCMD> consolecmds = new LinkedHashSet<>();
	
	public CMDExecutor() {
		// These two whitelist toggles are the registered subcommands, and players reach them as
		// well through the console loop below.
		consolecmds.add(new WhitelistOnCMD(this));
		consolecmds.add(new WhitelistOffCMD(this));
	}

		@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				MainGui mainGui = new MainGui(player);
				EnabledWhitelistGui enabledWhitelist = new EnabledWhitelistGui(player);
				// A player with no arguments always gets a menu: the main menu if the whitelist is
				// on, otherwise a villager "no" sound and the prompt to enable it.
				if(args.length == 0) {
					if(Bukkit.hasWhitelist() == true) {
						mainGui.openInv(player);
						return true;
					}else {
						player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 10, 1);
						enabledWhitelist.openInv(player);
						return true;
					}
				}
				
				for(PlayerCMD cmd : cmds) {
					// Matching ignores case, so "ON" and "on" both select a command named "On".
					if(cmd.getName().equalsIgnoreCase(args[0])) {
						if(!(sender instanceof Player)) {
							sender.sendMessage(ChatUtils.color("&8&l(&cx&8) &r&7You have to be a player to execute this command!"));
							return true;
						}else {
							// A command with a null permission runs for anyone without a
							// hasPermission check.
							if(cmd.getPermission() == null) {
								cmd.run(player, args);
								return true;
							}else {
								if(!player.hasPermission(cmd.getPermission())) {
									player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 10, 1);
									player.sendMessage(ChatUtils.color("&8&l(&cx&8) &r&7Sorry but you don't have permission to use this command!"));
									return true;
								}
								cmd.run(player, args);
							}
						}
					}
				}
			}
			
			// Players with no arguments have already returned above, so this stops console senders
			// with an empty args array before args[0] is read below.
			if(args.length == 0 && !(sender instanceof Player)) {
				sender.sendMessage(ChatUtils.color("&8&l(&cx&8) &r&7You have to be a player to execute this command!"));
				return true;
			}

			for(ConsoleCMD cmd : consolecmds) {
				// Example: a player typing the command with "off" matches no player command and
				// lands here, where "off" equals "Off" ignoring case and WhitelistOffCMD runs
				// after the permission check.
				if(cmd.getName().equalsIgnoreCase(args[0])) {
					if(cmd.getPermission() == null) {
						cmd.run(sender, args);
						return true;
					}else {
						if(!sender.hasPermission(cmd.getPermission())) {
							sender.sendMessage(ChatUtils.color("&8&l(&cx&8) &r&7Sorry but you don't have permission to use this command!"));
							return true;
						}
						cmd.run(sender, args);
					}
				}
			}
		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Both getters return the live sets, not copies, so anything added through them takes part in
	 * dispatch.
	 */
	public Set<PlayerCMD> getCommands(){
		return cmds;
	}
	
	public Set<ConsoleCMD> getConsoleCommands(){
		return consolecmds;
	}
}
