// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    private Server server;
    private Path configFile;
    private FileConfiguration config;

    public final void init(Server server, Path dataFolder) {
        this.server = server;
        this.configFile = dataFolder.resolve("config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (Files.notExists(configFile)) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.createDirectories(configFile.getParent());
                Files.copy(in, configFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Bukkit logs a failed save instead of throwing.
     */
    public void saveConfig() {
        try {
            Files.writeString(configFile, getConfig().saveToString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bukkit loads an empty config when the file is missing and uses the jar's config.yml as
     * defaults; here a missing file throws.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            config.loadFromString(Files.readString(configFile));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
