/*
 * Plugin entry point: on enable it writes the bundled default config if none exists, binds the
 * commandblockerx command to its executor and registers the command listener, both sharing this
 * plugin's config.
 */
package me.pelravan.blocker;

import me.pelravan.blocker.commands.CMDBlockCommands;
import me.pelravan.blocker.listeners.CommandsListeners;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        getLogger().info("\n\nMade By Redstonedev!\nThe Plugin Has been Enabled!\n\n");
        saveDefaultConfig();
        getCommand("commandblockerx").setExecutor(new CMDBlockCommands(this));
        getServer().getPluginManager().registerEvents(new CommandsListeners(this), this);
        super.onEnable();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }
}
