/*
 * Empties the given player's inventory through one static helper.
 */
package Me.ObnoTix.Game.ArenaRules.NoBuildRule;

import org.bukkit.entity.Player;

public class noBuildRuleManager {

    public static void setInventory(Player player) {
        player.getInventory().clear();
    }
}
