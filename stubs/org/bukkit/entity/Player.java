// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final boolean op;
    private final TreeSet<String> permissions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public Player(String name, boolean op, String... permissions) {
        this.name = name;
        this.op = op;
        this.permissions.addAll(List.of(permissions));
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String permission) {
        // Ops pass every check here, whereas Bukkit denies ops a registered permission whose
        // default is false.
        return op || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }
}
