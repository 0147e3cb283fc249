/*
 * Records what players change in one game's arena so the change can be undone. Broken positions
 * map to the block state saved before breaking, and placed positions are kept in a list that
 * callers such as Floor fill through the getters. rebuild writes every saved state back, turns
 * every placed position to air, and then removes dropped item entities from the game's arena.
 */
package Me.ObnoTix.Game.ArenaRules.BuildRule;

import Me.ObnoTix.Game.Objects.Game;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class BuildRuleManager {

    private HashMap<Location, BlockState> brokenBlockState = new HashMap<>();
    private ArrayList<Location> placedBlocks = new ArrayList<>();
    private Game game;

    public BuildRuleManager(Game game){
        this.game = game;
    }

    public HashMap<Location, BlockState> getBrokenBlockState() {
        return brokenBlockState;
    }

    public void setBrokenBlockState(HashMap<Location, BlockState> brokenBlockState) {
        this.brokenBlockState = brokenBlockState;
    }

    public ArrayList<Location> getPlacedBlocks() {
        return placedBlocks;
    }

    public void setPlacedBlocks(ArrayList<Location> placedBlocks) {
        this.placedBlocks = placedBlocks;
    }

    public void rebuild(){
            for (Location loc : brokenBlockState.keySet()) {
                BlockState s = brokenBlockState.get(loc);
                // Passing true forces the saved type back even if the block at that position has
                // since been replaced by a different type.
                s.update(true);
            }

            // Air is set after the restore, so a position held in both collections ends up as air.
            for (Location loc : placedBlocks) {
                loc.getBlock().setType(Material.AIR);

            }
        for(Entity items : game.getArena().getEntities()){
            if(items instanceof Item){
                items.remove();
            }
        }
    }

}
