/*
 * Builds a 3×3 horizontal floor in front of a player and records the new blocks with the player's
 * game so they can be cleared later. f works out nine positions at the player's own height,
 * starting one block ahead, and lays the square out by the compass direction that
 * getCardinalDirection reports. floor fills only the positions that noblock accepts. It adds each
 * filled block location to the placed list of the BuildRuleManager that GameCatch.gameBlockmanager
 * holds for every game containing the player, and BuildRuleManager.rebuild later turns those
 * positions back to air.
 */
package Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Types;

import Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Builds;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Floor extends Builds {



    // Three by three block positions in front of the player, extending in the facing direction
    public ArrayList<Location> f(Player p){
        // setY(0) removes the pitch so that looking up or down does not raise or lower the floor,
        // and normalize keeps the step at one block; a player at (10.5, 64, 20.5) facing north
        // (direction 0, 0, -1) gives one = (10.5, 64, 19.5).
        Location one = p.getLocation().add(p.getLocation().getDirection().setY(0).normalize().multiply(1));
        Location two = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ());
        Location tree = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ());
        Location oneup1 = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ());
        Location oneup2 = new Location(p.getWorld(),oneup1.getX(),oneup1.getY(),oneup1.getZ());
        Location twoup1 = new Location(p.getWorld(),two.getX(),two.getY(),two.getZ());
        Location twoup2 = new Location(p.getWorld(),twoup1.getX(),twoup1.getY(),twoup1.getZ());
        Location treeup1 = new Location(p.getWorld(),tree.getX(),tree.getY(),tree.getZ());
        Location treeup2 = new Location(p.getWorld(),treeup1.getX(),oneup1.getY(),treeup1.getZ());
        // Every direction branch below builds fresh values for the eight neighbours, and if no
        // branch matches the list is returned empty.
        ArrayList<Location> loc = new ArrayList<Location>();
        // North: the near row spreads along x (two at x-1, tree at x+1) and the two further rows
        // step toward -z; from one = (10.5, 64, 19.5) the square covers x 9.5 to 11.5 and z 19.5,
        // 18.5 and 17.5.
        if(getCardinalDirection(p) == "N"){
            two = new Location(p.getWorld(),one.getX()-1,one.getY(),one.getZ());
            tree = new Location(p.getWorld(),one.getX()+1,one.getY(),one.getZ());

            oneup1 = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ()-1);
            oneup2 = new Location(p.getWorld(),oneup1.getX(),oneup1.getY(),oneup1.getZ()-1);
            twoup1 = new Location(p.getWorld(),two.getX(),two.getY(),two.getZ()-1);
            twoup2 = new Location(p.getWorld(),twoup1.getX(),twoup1.getY(),twoup1.getZ()-1);
            treeup1 = new Location(p.getWorld(),tree.getX(),tree.getY(),tree.getZ()-1);
            // Every position keeps one's Y, so taking oneup1's Y here gives the same height as the
            // other eight.
            treeup2 = new Location(p.getWorld(),treeup1.getX(),oneup1.getY(),treeup1.getZ()-1);
            loc.add(one);
            loc.add(oneup1);
            loc.add(oneup2);
            loc.add(two);
            loc.add(twoup2);
            loc.add(twoup1);
            loc.add(tree);
            loc.add(treeup1);
            loc.add(treeup2);
            return loc;
        }
        else if(getCardinalDirection(p) == "S"){
            two = new Location(p.getWorld(),one.getX()-1,one.getY(),one.getZ());
            tree = new Location(p.getWorld(),one.getX()+1,one.getY(),one.getZ());

            oneup1 = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ()+1);
            oneup2 = new Location(p.getWorld(),oneup1.getX(),oneup1.getY(),oneup1.getZ()+1);
            twoup1 = new Location(p.getWorld(),two.getX(),two.getY(),two.getZ()+1);
            twoup2 = new Location(p.getWorld(),twoup1.getX(),twoup1.getY(),twoup1.getZ()+1);
            treeup1 = new Location(p.getWorld(),tree.getX(),tree.getY(),tree.getZ()+1);
            treeup2 = new Location(p.getWorld(),treeup1.getX(),oneup1.getY(),treeup1.getZ()+1);
            loc.add(one);
            loc.add(oneup1);
            loc.add(oneup2);
            loc.add(two);
            loc.add(twoup2);
            loc.add(twoup1);
            loc.add(tree);
            loc.add(treeup1);
            loc.add(treeup2);
            return loc;
        }
        else if(getCardinalDirection(p) == "E"){
            two = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ()+1);
            tree = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ()-1);

            oneup1 = new Location(p.getWorld(),one.getX()+1,one.getY(),one.getZ());
            oneup2 = new Location(p.getWorld(),oneup1.getX()+1,oneup1.getY(),oneup1.getZ());
            twoup1 = new Location(p.getWorld(),two.getX()+1,two.getY(),two.getZ());
            twoup2 = new Location(p.getWorld(),twoup1.getX()+1,twoup1.getY(),twoup1.getZ());
            treeup1 = new Location(p.getWorld(),tree.getX()+1,tree.getY(),tree.getZ());
            treeup2 = new Location(p.getWorld(),treeup1.getX()+1,oneup1.getY(),treeup1.getZ());
            loc.add(one);
            loc.add(oneup1);
            loc.add(oneup2);
            loc.add(two);
            loc.add(twoup2);
            loc.add(twoup1);
            loc.add(tree);
            loc.add(treeup1);
            loc.add(treeup2);
            return loc;
        }
        else if(getCardinalDirection(p) == "W"){
            two = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ()+1);
            tree = new Location(p.getWorld(),one.getX(),one.getY(),one.getZ()-1);

            oneup1 = new Location(p.getWorld(),one.getX()-1,one.getY(),one.getZ());
            oneup2 = new Location(p.getWorld(),oneup1.getX()-1,oneup1.getY(),oneup1.getZ());
            twoup1 = new Location(p.getWorld(),two.getX()-1,two.getY(),two.getZ());
            twoup2 = new Location(p.getWorld(),twoup1.getX()-1,twoup1.getY(),twoup1.getZ());
            treeup1 = new Location(p.getWorld(),tree.getX()-1,tree.getY(),tree.getZ());
            treeup2 = new Location(p.getWorld(),treeup1.getX()-1,oneup1.getY(),treeup1.getZ());
            loc.add(one);
            loc.add(oneup1);
            loc.add(oneup2);
            loc.add(two);
            loc.add(twoup2);
            loc.add(twoup1);
            loc.add(tree);
            loc.add(treeup1);
            loc.add(treeup2);
            return loc;
        }
        return loc;
    }

    /**
     * Returns true whenever f yields positions, even if every one was already occupied and nothing
     * was placed; it returns false only when the direction matched no branch. f is evaluated
     * twice, and both calls read the player's current location.
     */
    public boolean floor(Material m,Player p){
        if(!f(p).isEmpty()){
            for(Location l : f(p)){
                if(noblock(l)){
                    Bukkit.getWorld(p.getWorld().getName()).getBlockAt(l).setType(m);
                    // The block's location has whole-number coordinates, so (10.5, 64, 19.5) is
                    // stored as (10, 64, 19); this matches how the block-based keys in
                    // BuildRuleManager are compared.
                    Location newloc = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(l).getLocation();
                    if(!GameCatch.Games.isEmpty()){
                        // The position is recorded in every game whose player map contains this
                        // player, and only when that game has a BuildRuleManager.
                        for(Game game : GameCatch.Games){
                            if(game.getPlayersInGame().containsKey(p)){
                                if(GameCatch.gameBlockmanager.containsKey(game)){
                                    if(!GameCatch.gameBlockmanager.get(game).getPlacedBlocks().contains(newloc)){
                                        // A position already in the broken-state map is not
                                        // recorded, because rebuild restores it from that map and
                                        // would otherwise set it to air straight afterwards.
                                        if(!GameCatch.gameBlockmanager.get(game).getBrokenBlockState().containsKey(newloc)){
                                            GameCatch.gameBlockmanager.get(game).getPlacedBlocks().add(newloc);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
