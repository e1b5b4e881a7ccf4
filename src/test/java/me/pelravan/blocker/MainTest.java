/*
 * Drives the command-blocking plug-in end to end through the stub Server, with a fresh temporary
 * plugins folder, server and players for every test. enable() loads the plug-in class that
 * plugin.yml names, and that plug-in writes its default config under the folder. Server.chat
 * returning false means the plug-in cancelled the command. Each reply sent to a Player collects in
 * its messages list, where the tests check it.
 */
package me.pelravan.blocker;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    Path plugins;
    /**
     * Resolved in enable(); it assumes plugin.yml names the plug-in CommandBlockerX, since the
     * stub server puts the file at plugins/<name>/config.yml.
     */
    Path config;
    Server server = new Server();
    Player steve = new Player("Steve", false);
    Player admin = new Player("Admin", false, "commandblockerx.admin");

    @BeforeEach
    void enable() throws Exception {
        server.enable(plugins);
        config = plugins.resolve("CommandBlockerX/config.yml");
    }

    @Test
    void enablingWritesTheDefaultConfig() throws Exception {
        assertTrue(Files.readString(config).contains("Blocked-Commands:"));
    }

    @Test
    void listedCommandsAreCancelledUnlessOpOrBypass() throws Exception {
        assertFalse(server.chat(steve, "/pl"));
        // A "bukkit:" prefix, capital letters and trailing arguments still match the listed
        // command.
        assertFalse(server.chat(steve, "/Bukkit:PLUGINS x"));
        assertEquals("§cThis command is blocked!", steve.messages.get(0));
        assertTrue(server.chat(steve, "/spawn"));
        assertTrue(server.chat(new Player("Op", true), "/pl"));
        assertTrue(server.chat(new Player("Vip", false, "commandblockerx.bypass"), "/pl"));
    }

    @Test
    void commandNeedsAdminPermission() throws Exception {
        server.chat(steve, "/commandblockerx help");
        assertEquals(List.of("§cYou do not have permission to do that!"), steve.messages);
    }

    @Test
    void bannerHelpAndWrongFormsAnswer() throws Exception {
        String[][] answers = {{"", "Redstonedev"}, {" help", "Help!"}, {" addcommand", "Bad command!"},
                {" addcommand a b", "spaces!"}, {" what", "Usage:"}};
        for (String[] answer : answers) {
            admin.messages.clear();
            server.chat(admin, "/commandblockerx" + answer[0]);
            // Index 1 is checked because each of these replies is expected to span at least two
            // messages.
            assertTrue(admin.messages.get(1).contains(answer[1]));
        }
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        assertFalse(server.chat(steve, "/pl"));
        Files.writeString(config, "Blocked-Commands: [spawn]\nmessages: {command-blocked: x}\n");
        server.chat(admin, "/commandblockerx reload");
        assertFalse(server.chat(steve, "/spawn"));
        // The reloaded list replaces the old one rather than adding to it.
        assertTrue(server.chat(steve, "/pl"));
    }

    @Test
    void addcommandSavesAndBlocksAtOnce() throws Exception {
        server.chat(admin, "/commandblockerx addcommand /Spawn");
        assertTrue(Files.readString(config).contains("spawn"));
        // There is no reload in between, so addcommand must update the live list as well as the
        // file.
        assertFalse(server.chat(steve, "/spawn"));
        assertFalse(server.chat(steve, "/SPAWN"));
    }
}
