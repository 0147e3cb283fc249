/*
 * Global static registry that the rest of the plugin reads and changes directly, with no instances
 * and no access control. Games is scanned one by one to find the game a player belongs to. Most
 * maps are keyed by Game and hold that game's helpers, such as its BuildRuleManager, which Floor
 * looks up to record placed blocks. Because every field is a shared mutable collection, entries
 * stay until some caller removes them.
 */
package Me.ObnoTix.Game;

import Me.ObnoTix.Game.ArenaRules.BuildRule.BuildRuleManager;
import Me.ObnoTix.Game.GameStiles.DStile.DropStile;
import Me.ObnoTix.Game.GameStiles.SStile.SpawnStile;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Game.WallTypes.Barriers;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GameCatch {

    /**
     * The list of running games; Floor and PickAxeCharacters loop over it to find the games that
     * contain a given player.
     */
    public static ArrayList<Game> Games = new ArrayList<Game>();
    public static ArrayList<World> WorldsInUse = new ArrayList<World>();
    public static ArrayList<ItemStack> allItems = new ArrayList<ItemStack>();
    public static ArrayList<ItemStack> Normal = new ArrayList<ItemStack>();
    public static ArrayList<ItemStack> Rare = new ArrayList<ItemStack>();
    public static ArrayList<ItemStack> Epic = new ArrayList<ItemStack>();
    public static ArrayList<ItemStack> Legendary = new ArrayList<ItemStack>();
    /**
     * For each game, maps a team number to the players on that team.
     */
    public static HashMap<Game, HashMap<Integer, ArrayList<Player>>> Teammates = new HashMap<Game, HashMap<Integer, ArrayList<Player>>>();
    public static HashMap<Game, ArrayList<DropStile>> gamePlayerBussList = new HashMap<Game, ArrayList<DropStile>>();
    public static HashMap<Game, SpawnStile> SpawnStileHashMap = new HashMap<Game, SpawnStile>();
    public static HashMap<Game, Barriers> gameWalls = new HashMap<Game, Barriers>();
    /**
     * Floor records placed blocks only for games that have an entry here.
     */
    public static HashMap<Game, BuildRuleManager> gameBlockmanager = new HashMap<>();
    public static ArrayList<Material> Wood = new ArrayList<Material>();
    public static ArrayList<Material> Brick = new ArrayList<Material>();
    public static ArrayList<Material> Iron = new ArrayList<Material>();
    public static ArrayList<Material> Unbrakable = new ArrayList<Material>();

}
