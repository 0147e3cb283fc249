package Me.ObnoTix.Game;

import static Me.ObnoTix.StandIn.*;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

// Test helper: a Solo game in "Arena" started from the lobby queue, with arena settings set before it starts
public final class Play {
    private Play() {
    }

    public static CraftPlayer[] game(Object[] arena, String... names) throws Exception {
        start("Config.yml", "Game.Solo.Queue Wait Time", 1);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
        for (int i = 0; i < arena.length; i += 2) {
            set("Arenas.yml", "Arena." + arena[i], arena[i + 1]);
        }
        CraftPlayer[] players = new CraftPlayer[names.length];
        for (int i = 0; i < names.length; i++) {
            players[i] = join(names[i], false);
            players[i].addPermission("BRP.JoinGame");
            players[i].addPermission("BRP.JoinGame.Solo");
            clickMenu(players[i], 0);
        }
        server.tick(21);
        // an empty hand: a hit with the Build pickaxe only turns it into a rose
        for (CraftPlayer player : players) {
            player.getInventory().setHeldItemSlot(8);
        }
        return players;
    }

    public static PlayerInteractEvent click(CraftPlayer p, Action action, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(p, action, null, block);
        server.getPluginManager().callEvent(event);
        return event;
    }
}
