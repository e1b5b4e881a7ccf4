// Stand-in for the Bukkit API, also doing the host's part: loads, enables and drives the plug-in.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public JavaPlugin enable(Path pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(name.toString(), new Command(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, pluginsFolder.resolve((String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public boolean chat(Player player, String line) throws Exception {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        String[] words = line.substring(1).split(" ");
        // Only names listed in plugin.yml are registered, with no aliases and no "plugin:name"
        // forms, which a real server's command map also resolves; any other command is just
        // printed here, and chat still returns true.
        Command command = getCommand(words[0]);
        if (command == null) {
            System.out.println("[server] " + player.getName() + " ran " + line);
        } else {
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.enable(Path.of("plugins"));
        Map<String, Player> players = new HashMap<>();
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            players.put(parts[0], new Player(parts[0], parts[1].equals("op"), parts[1].split(",")));
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            int at = line.indexOf(": /");
            if (at > 0) {
                server.chat(players.computeIfAbsent(line.substring(0, at), name -> new Player(name, false)), line.substring(at + 2));
            }
        }
        plugin.onDisable();
    }
}
