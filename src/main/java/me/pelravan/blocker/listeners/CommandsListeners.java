/*
 * Cancels a player's command when its name is on the config's Blocked-Commands list, unless the
 * player is op or has the admin or bypass permission, and sends the configured blocked message. It
 * runs at HIGHEST priority and reads the list fresh from config on every command, so additions and
 * reloads apply at once.
 */
package me.pelravan.blocker.listeners;

import java.util.List;

import me.pelravan.blocker.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandsListeners implements Listener {

    private Main main;

    public CommandsListeners(Main main) {
        this.main = main;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCommand(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        // Lowercased so matching ignores case, as the add path also stores names lowercased.
        String command = e.getMessage().toLowerCase();
        if (!(e.getPlayer().isOp()) && !(p.hasPermission("commandblockerx.admin")) && !(p.hasPermission("commandblockerx.bypass"))) {
            // strip the leading slash and keep only the command name
            command = command.substring(1).split(" ")[0];
            // a namespaced form such as "plugin:command" also matches the plain name
            String name = command.substring(command.lastIndexOf(':') + 1);
            List<String> blocked = main.getConfig().getStringList("Blocked-Commands");
            // "/essentials:spawn now" yields command "essentials:spawn" and name "spawn"; with no
            // colon lastIndexOf gives -1, so name is the whole command.
            if (blocked.contains(command) || blocked.contains(name)) {
                e.setCancelled(true);
                p.sendMessage(main.getConfig().getString("messages.command-blocked").replace("&", "§"));
            }
        }
    }
}
