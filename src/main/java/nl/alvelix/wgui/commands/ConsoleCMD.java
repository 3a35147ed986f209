package nl.alvelix.wgui.commands;

import org.bukkit.command.CommandSender;

/**
 * A subcommand that the console and players can run; CMDExecutor matches args[0] against its name.
 */
public abstract class ConsoleCMD {

	private String name;
	private String permission;

	public ConsoleCMD(String name, String usage, String description, String permission) {
		this.name = name;
		this.permission = permission;
	}

	abstract void run(CommandSender sender, String[] args);

	public String getName() {
		return name;
	}

	public String getPermission() {
		return permission;
	}
}
