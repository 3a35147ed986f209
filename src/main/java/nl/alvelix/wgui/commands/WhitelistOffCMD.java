/*
 * Turns the server whitelist off and reports whether anything changed. Players also hear a sound.
 * CMDExecutor dispatches it under the name "Off" and checks its whitelist permission before run is
 * called.
 */
package nl.alvelix.wgui.commands;

import nl.alvelix.wgui.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WhitelistOffCMD extends ConsoleCMD{

	private CMDExecutor executor;

	public WhitelistOffCMD(CMDExecutor executor) {
		super("Off", "/whitelist off", "", "minecraft.command.whitelist");
	}

	@Override
	void run(CommandSender sender, String[] args) {
		// Players get the same chat text as other senders plus a sound: TNT priming when the
		// whitelist is switched off, a villager "no" when it was already off.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(Bukkit.hasWhitelist() == true) {
				Bukkit.setWhitelist(false);
				player.playSound(player.getLocation(), Sound.ENTITY_TNT_PRIMED, 10, 1);
				sender.sendMessage(ChatUtils.color("&8&l(&a&l\u2713&8) &r&7The Whitelist is Disabled!"));
				return;
			}else {
				player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 10, 1);
				sender.sendMessage(ChatUtils.color("&8&l(&c&lx&8) &r&7The Whitelist is already Disabled!"));
				return;
			}
		}
		// Non-player senders, such as the console, only receive the chat message.
		if(Bukkit.hasWhitelist() == true) {
			Bukkit.setWhitelist(false);
			sender.sendMessage(ChatUtils.color("&8&l(&a&l\u2713&8) &r&7The Whitelist is Disabled!"));
			return;
		}else {
			sender.sendMessage(ChatUtils.color("&8&l(&c&lx&8) &r&7The Whitelist is already Disabled!"));
			return;
		}
	}
}
