// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Null text throws NullPointerException here, unlike Bukkit's IllegalArgumentException.
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(code) >= 0) {
                chars[i] = '§';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
