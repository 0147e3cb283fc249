// Stand-in for MVdWPlaceholderAPI's be.maximvdw.placeholderapi.PlaceholderAPI: fills {name} placeholders
// from the registered replacers. Its plugin class, enabled by the stand-in server as MVdWPlaceholderAPI.
package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPI extends JavaPlugin {
    private static final Map<String, PlaceholderReplacer> replacers = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)}");

    public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
        return replacers.put(placeholder.toLowerCase(), replacer) == null;
    }

    public static String replacePlaceholders(Player player, String input) {
        Matcher matcher = PLACEHOLDER.matcher(input);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            PlaceholderReplacer replacer = replacers.get(matcher.group(1).toLowerCase());
            String value = replacer == null ? matcher.group()
                    : replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
