package nl.alvelix.wgui.commands;

import org.bukkit.entity.Player;

/**
 * A subcommand that only a player can run; CMDExecutor matches args[0] against its name.
 */
public abstract class PlayerCMD {

	private String name;
	private String permission;

	public PlayerCMD(String name, String usage, String description, String permission) {
		this.name = name;
		this.permission = permission;
	}

	abstract void run(Player p, String[] args);

	public String getName() {
		return name;
	}

	public String getPermission() {
		return permission;
	}
}
