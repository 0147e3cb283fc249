// Stand-in for Bukkit 1.13.2's org.bukkit.ChatColor: the colours the plugin uses, as section-sign codes.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'),
    GRAY('7'),
    GREEN('a'),
    RED('c'),
    WHITE('f');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]", "");
    }
}
