/*
 * Handles the commandblockerx command for players holding the admin permission, choosing by
 * argument count between a banner, help text, a config reload and appending a command name to the
 * Blocked-Commands list that the listener reads on each command. Added names are saved to disk and
 * reloaded at once, so blocking takes effect without a restart. Every path returns false.
 */
package me.pelravan.blocker.commands;

import java.util.List;

import me.pelravan.blocker.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDBlockCommands implements CommandExecutor {
    /**
     * Turns &-prefixed codes into Bukkit color codes, so "&cHi" is shown as red "Hi".
     */
    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * The plugin instance, whose config supplies the messages and the blocked list.
     */
    private Main main;

    public CMDBlockCommands(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players, such as the console, skip this whole block and get no
        // reply.
        if(cmd.getName().equalsIgnoreCase("commandblockerx") && sender instanceof Player) {
            Player p = (Player) sender;
            if(!(p.hasPermission("CommandBlockerX.admin"))) {
                // Replaces every &, not only those before a valid code letter, with the color-code
                // sign.
                p.sendMessage(main.getConfig().getString("messages.no-permission").replace("&", "§"));
                return false;
            }

            // With no arguments only the banner and a pointer to help are shown.
            if(args.length == 0) {
                p.sendMessage(color("&7&m-----------------------------"));
                p.sendMessage(color("&cCommandBlockerX By &fRedstonedev"));
                p.sendMessage(color("&fType &c/commandblockerx help &fto get help"));
                p.sendMessage(color("&7&m-----------------------------"));
                return false;
            }

            if (args.length >= 1) {
                // A single argument picks a subcommand, matched ignoring case.
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("help")) {
                        p.sendMessage(color("&7&m-----------------------------"));
                        p.sendMessage(color("&cCommandBlockerX &fHelp!"));
                        //reload
                        p.sendMessage(color("&c/commandblockerx reload &fReload the plugin's configuration"));
                        //addcommand <command> to blocker
                        p.sendMessage(color("&c/commandblockerx addcommand <command> &fBlock an command"));
                        //footer of help
                        p.sendMessage(color("&7&m-----------------------------"));
                    } else if (args[0].equalsIgnoreCase("reload")) {
                        // Rereads config.yml from disk, so later getConfig calls here and in the
                        // listener see edited messages and blocked commands.
                        main.reloadConfig();
                        p.sendMessage(color("&7&m-----------------------------"));
                        p.sendMessage(color("&cConfiguration reloaded!"));
                        p.sendMessage(color("&7&m-----------------------------"));
                    } else if (args[0].equalsIgnoreCase("rl")){
                        main.reloadConfig();
                        p.sendMessage(color("&7&m-----------------------------"));
                        p.sendMessage(color("&cConfiguration reloaded!"));
                        p.sendMessage(color("&7&m-----------------------------"));
                    } else if (args[0].equalsIgnoreCase("addcommand")) {
                        p.sendMessage(color("&7&m-----------------------------"));
                        p.sendMessage(color("&cBad command! &f/commandblockerx addcommand <command>"));
                        p.sendMessage(color("&7&m-----------------------------"));
                        return false;
                    }
                    else {
                        p.sendMessage(color("&7&m-----------------------------"));
                        p.sendMessage(color("&cUsage: &f/commandblockerx help"));
                        p.sendMessage(color("&7&m-----------------------------"));
                    }
                } else if (args.length == 2 && args[0].equalsIgnoreCase("addcommand")) {
                    // For example "/Spawn" becomes "spawn"; only one leading slash is removed.
                    String command = args[1].toLowerCase().replaceFirst("^/", "");
                    // Stored as the listener compares it: lowercased, without its slash. An entry
                    // already in the list is added again.
                    List<String> list = main.getConfig().getStringList("Blocked-Commands");
                    list.add(command);
                    // Sets the list back, saves it to config.yml, then reloads from that file so
                    // the in-memory config matches what was written.
                    main.getConfig().set("Blocked-Commands", list);
                    main.saveConfig();
                    main.reloadConfig();
                    p.sendMessage(color("&7&m-----------------------------"));
                    p.sendMessage(color("&fThe command &c" + command + " &fhas been blocked!"));
                    p.sendMessage(color("&7&m-----------------------------"));
                } else if (args.length > 2) {
                    p.sendMessage(color("&7&m-----------------------------"));
                    p.sendMessage(color("&cThe command can not have spaces!"));
                    p.sendMessage(color("&7&m-----------------------------"));
                    return false;
                }
            }
        }
        return false;
    }
}
