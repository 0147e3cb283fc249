/*
 * Runs the Build arena rule. It loads block lists from Blocks.yml into the shared GameCatch lists,
 * gives a player a hotbar of pickaxe, three build tools and three material selectors, and reacts
 * to interacts, breaks and places. Each handler first looks for a Build game where the player is
 * still alive and which has a BuildRuleManager in GameCatch.gameBlockmanager; outside such a game
 * it does nothing. Using a selector sets the material of the three tools, and using a tool builds
 * through Walls, Floor or Stairs in the tool's own item type. Breaks and places are logged per
 * location in that game's manager.
 */
package Me.ObnoTix.Game.ArenaRules.BuildRule;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Types.Floor;
import Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Types.Stairs;
import Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Types.Walls;
import Me.ObnoTix.Game.Enums.Rules;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BuildListeners implements Listener {

    //Fills the build materials from the lists of Blocks.yml
    public static void loadBuildMaterials() {
        // These lists are appended to, not replaced, so loading twice without clearing them
        // repeats every entry.
        materials("Wood", GameCatch.Wood);
        materials("Bricks", GameCatch.Brick);
        materials("Iron", GameCatch.Iron);
    }

    //Fills the blocks nobody may break in a game
    public static void loadUnbreakableBlocks() {
        materials("Unbrakable", GameCatch.Unbrakable);
    }

    private static void materials(String list, ArrayList<Material> materials) {
        // A new FileSetup rereads Blocks.yml from disk on each call, so file edits show up on the
        // next load.
        FileSetup blocks = new FileSetup("Blocks.yml");
        // A missing list key gives an empty list and adds nothing.
        for (String m : blocks.getFile().getStringList(list)) {
            //A name that is no material is left out
            Material material = Material.getMaterial(m);
            if (material != null) {
                materials.add(material);
            }
        }
    }

    /**
     * The display name set here is the only thing the handlers match on; apart from it they read
     * only the item type.
     */
    private static ItemStack item(Material m, String name) {
        ItemStack i = new ItemStack(m, 1);
        ItemMeta meta = i.getItemMeta();
        meta.setDisplayName(name);
        i.setItemMeta(meta);
        return i;
    }

    //Pickaxe, the Wall, Floor and Stairs tools, then the three material selectors
    public static void setPlayerInventory(Player p) {
        p.getInventory().clear();
        p.getInventory().setItem(0, new PickAxeCharacters().pick(p));
        // get(0) needs the Wood, Brick and Iron lists each to hold at least one valid material, so
        // loadBuildMaterials must have run first; an empty list throws IndexOutOfBoundsException
        // here.
        setTools(p, GameCatch.Wood.get(0));
        p.getInventory().setItem(4, item(GameCatch.Wood.get(0), Names.MaterialOne()));
        p.getInventory().setItem(5, item(GameCatch.Brick.get(0), Names.MaterialTwo()));
        p.getInventory().setItem(6, item(GameCatch.Iron.get(0), Names.MaterialThree()));
    }

    /**
     * The tools carry their material as the item type, which buildWithTools later hands to the
     * builders.
     */
    private static void setTools(Player p, Material m) {
        p.getInventory().setItem(1, item(m, Names.WallName()));
        p.getInventory().setItem(2, item(m, Names.FloorName()));
        p.getInventory().setItem(3, item(m, Names.StairsName()));
    }

    /**
     * An item that is null, has no meta, or has a different display name never counts as a tool or
     * selector.
     */
    private boolean named(ItemStack i, String name) {
        return i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName() && i.getItemMeta().getDisplayName().equals(name);
    }

    //The Build game the player is alive in
    private Game findGame(Player player) {
        // The first match is returned; a dead player, a non-Build game or a game without a block
        // manager all lead to null.
        for (Game game : GameCatch.Games) {
            if (game.getRules().equals(Rules.Build) && game.getPlayersInGame().containsKey(player)
                    && game.getPlayersInGame().get(player).isAlive() && GameCatch.gameBlockmanager.containsKey(game)) {
                return game;
            }
        }
        return null;
    }

    @EventHandler
    public void buildWithTools(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (findGame(p) == null) {
            return;
        }
        ItemStack hand = p.getInventory().getItemInMainHand();
        // Selectors are checked first and the event is not cancelled for them; holding the Bricks
        // selector, for example, turns slots 1 to 3 into BRICKS.
        if (named(hand, Names.MaterialOne()) || named(hand, Names.MaterialTwo()) || named(hand, Names.MaterialThree())) {
            setTools(p, hand.getType());
        } else if (named(hand, Names.WallName())) {
            new Walls().walls(hand.getType(), p);
            // Cancelling keeps the held tool block from also being used as a normal click.
            e.setCancelled(true);
        } else if (named(hand, Names.FloorName())) {
            new Floor().floor(hand.getType(), p);
            e.setCancelled(true);
        } else if (named(hand, Names.StairsName())) {
            new Stairs().stairs(hand.getType(), p);
            e.setCancelled(true);
        }
    }

    //Keeps what was broken so the arena is rebuilt when the game ends
    @EventHandler
    public void keepBrokenBlocks(BlockBreakEvent e) {
        Game game = findGame(e.getPlayer());
        if (game == null) {
            return;
        }
        // The unbreakable check comes before the recording, so a cancelled break is never logged.
        if (GameCatch.Unbrakable.contains(e.getBlock().getType())) {
            e.setCancelled(true);
            return;
        }
        BuildRuleManager blockManager = GameCatch.gameBlockmanager.get(game);
        Location loc = e.getBlock().getLocation();
        // Only the first state of a location is kept: a spot placed during the game, or one
        // already broken once, is skipped, so what gets logged is the block that stood before the
        // game.
        if (!blockManager.getPlacedBlocks().contains(loc) && !blockManager.getBrokenBlockState().containsKey(loc)) {
            blockManager.getBrokenBlockState().put(loc, e.getBlock().getState());
        }
    }

    @EventHandler
    public void keepPlacedBlocks(BlockPlaceEvent e) {
        Game game = findGame(e.getPlayer());
        if (game == null) {
            return;
        }
        BuildRuleManager blockManager = GameCatch.gameBlockmanager.get(game);
        Location loc = e.getBlock().getLocation();
        // A spot whose original block was broken stays only in the broken map, so placing there
        // later does not mark it as newly placed.
        if (!blockManager.getPlacedBlocks().contains(loc) && !blockManager.getBrokenBlockState().containsKey(loc)) {
            blockManager.getPlacedBlocks().add(loc);
        }
    }
}
