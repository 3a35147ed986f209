// Stand-in of the Bukkit server: it loads the plug-in as a server does and then reads lines from standard
// input (see the README), printing what each player or the console is shown. It keeps all its state in memory.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike org.bukkit.Server, which is an interface, this is a concrete class, and start() creates a
 * new one and points Bukkit at it on every call, whereas Bukkit.setServer refuses to replace a
 * server that is already set.
 */
public class Server {
    boolean whitelist;
    final Set<UUID> whitelisted = new HashSet<>();
    final Map<UUID, OfflinePlayer> players = new LinkedHashMap<>();
    final Map<Location, Block> blocks = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            // Colour codes are stripped before printing, unlike a real console, which renders
            // them.
            System.out.println("[console] " + net.md_5.bungee.api.ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static void main(String[] args) throws Exception {
        Server server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                System.out.println("[server] " + e);
            }
        }
    }

    /** Reads plugin.yml, declares its commands, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public static Server start() throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.server = server;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            server.commands.put(name, new Command());
        }
        Class<?> main = Class.forName((String) description.get("main"));
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
        return server;
    }

    /** One typed line: join NAME [op], NAME|console /COMMAND ARGS, click NAME SLOT, sign NAME TEXT, close NAME. */
    public void handle(String line) {
        String[] words = line.split(" ", 3);
        String rest = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(offlineUUID(words[1]), words[1], rest.equals("op"), new Location(players.size(), 64, 0));
                players.put(player.getUniqueId(), player);
            }
            case "click" -> player(words[1]).click(Integer.parseInt(rest));
            case "sign" -> player(words[1]).finishSign(rest);
            case "close" -> player(words[1]).closeInventory();
            default -> {
                CommandSender sender = words[0].equals("console") ? console : player(words[0]);
                String label = words[1].substring(1);
                Command command = commands.get(label);
                if (command == null) {
                    sender.sendMessage("Unknown command.");
                    return;
                }
                command.execute(sender, label, rest.isEmpty() ? new String[0] : rest.split(" "));
            }
        }
    }

    private static Player player(String name) {
        return (Player) Bukkit.getOfflinePlayer(name);
    }

    static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }
}
