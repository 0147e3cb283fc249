// Stand-in for Bukkit 1.13.2's org.bukkit.enchantments.Enchantment: enchantments found by their Bukkit names.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
    private static final Map<String, Enchantment> byName = new HashMap<>();

    public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");

    private Enchantment(String name) {
        byName.put(name, this);
    }

    /**
     * Other Bukkit names, such as "DURABILITY", give null here, unlike Bukkit.
     */
    public static Enchantment getByName(String name) {
        return byName.get(name);
    }
}
