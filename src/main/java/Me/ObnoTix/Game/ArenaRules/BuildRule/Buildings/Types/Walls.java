/*
 * Builds a flat wall, three blocks wide and three high, one block in front of a player, and logs
 * each new block with the block manager of any game the player is in. Wall maps the player's
 * cardinal facing to nine locations. walls sets each free location to the given material, then
 * records its block location for each qualifying game. Placement does not depend on game
 * membership; only the tracking does.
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

public class Walls extends Builds{

	/**
	 * All nine points lie in one vertical plane through one, the point one block ahead along the
	 * horizontal look direction. Unlike the staircase, no column moves forward as it rises.
	 */
	public ArrayList<Location> Wall(Player p){

		Location one = p.getLocation().add(p.getLocation().getDirection().setY(0).normalize().multiply(1));
		// Placeholders equal to one, which the facing branches replace.
		Location three = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ());
		Location five = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ());


		Location two = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ());
		Location four = new Location(p.getWorld(), two.getX(), two.getY(), two.getZ());

		Location six = new Location(p.getWorld(), three.getX(), three.getY(), three.getZ());
		Location eight = new Location(p.getWorld(), six.getX(), six.getY(), six.getZ());

		Location seven = new Location(p.getWorld(), five.getX(), five.getY(), five.getZ());
		Location nine = new Location(p.getWorld(), seven.getX(), two.getY(), seven.getZ());

		ArrayList<Location> locs = new ArrayList<Location>();

		// For N and S the width runs along X. Example: one at (10, 64, 20) gives three at (9, 64,
		// 20) and five at (11, 64, 20). The top row is four (10, 66, 20), eight (9, 66, 20) and
		// nine (11, 66, 20), where nine takes two's height plus one.
		if(getCardinalDirection(p) == "N"){
		

				three = new Location(p.getWorld(), one.getX()-1, one.getY(), one.getZ());
				five = new Location(p.getWorld(), one.getX()+1, one.getY(), one.getZ());
				two = new Location(p.getWorld(), one.getX(), one.getY()+1, one.getZ());
				four = new Location(p.getWorld(), two.getX(), two.getY()+1, two.getZ());
				six = new Location(p.getWorld(), three.getX(), three.getY()+1, three.getZ());
				eight = new Location(p.getWorld(), six.getX(), six.getY()+1, six.getZ());
				seven = new Location(p.getWorld(), five.getX(), five.getY()+1, five.getZ());
				nine = new Location(p.getWorld(), seven.getX(), two.getY()+1, seven.getZ());

				locs.add(one);
				locs.add(two);
				locs.add(four);
				locs.add(three);
				locs.add(eight);
				locs.add(six);
				locs.add(five);
				locs.add(seven);
				locs.add(nine);
				return locs;
			
		}

		// South uses the same layout as north because the wall is symmetric about one.
		if(getCardinalDirection(p) == "S"){

				three = new Location(p.getWorld(), one.getX()-1, one.getY(), one.getZ());
				five = new Location(p.getWorld(), one.getX()+1, one.getY(), one.getZ());
	            two = new Location(p.getWorld(), one.getX(), one.getY()+1, one.getZ());
				four = new Location(p.getWorld(), two.getX(), two.getY()+1, two.getZ());
				six = new Location(p.getWorld(), three.getX(), three.getY()+1, three.getZ());
				eight = new Location(p.getWorld(), six.getX(), six.getY()+1, six.getZ());
				seven = new Location(p.getWorld(), five.getX(), five.getY()+1, five.getZ());
				nine = new Location(p.getWorld(), seven.getX(), two.getY()+1, seven.getZ());

				locs.add(one);
				locs.add(two);
				locs.add(four);
				locs.add(three);
				locs.add(eight);
				locs.add(six);
				locs.add(five);
				locs.add(seven);
				locs.add(nine);
				return locs;
			
			
		}

		// For E and W the width runs along Z instead, and the two branches are identical.
		if(getCardinalDirection(p) == "E"){
			

				three = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()+1);
				five = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()-1);
				two = new Location(p.getWorld(), one.getX(), one.getY()+1, one.getZ());
				four = new Location(p.getWorld(), two.getX(), two.getY()+1, two.getZ());
				six = new Location(p.getWorld(), three.getX(), three.getY()+1, three.getZ());
				eight = new Location(p.getWorld(), six.getX(), six.getY()+1, six.getZ());
				seven = new Location(p.getWorld(), five.getX(), five.getY()+1, five.getZ());
				nine = new Location(p.getWorld(), seven.getX(), two.getY()+1, seven.getZ());

				locs.add(one);
				locs.add(two);
				locs.add(four);
				locs.add(three);
				locs.add(eight);
				locs.add(six);
				locs.add(five);
				locs.add(seven);
				locs.add(nine);
				return locs;
			
		}

		if(getCardinalDirection(p) == "W"){
		

				three = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()+1);
				five = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()-1);
				two = new Location(p.getWorld(), one.getX(), one.getY()+1, one.getZ());
				four = new Location(p.getWorld(), two.getX(), two.getY()+1, two.getZ());
				six = new Location(p.getWorld(), three.getX(), three.getY()+1, three.getZ());
				eight = new Location(p.getWorld(), six.getX(), six.getY()+1, six.getZ());
				seven = new Location(p.getWorld(), five.getX(), five.getY()+1, five.getZ());
				nine = new Location(p.getWorld(), seven.getX(), two.getY()+1, seven.getZ());

				locs.add(one);
				locs.add(two);
				locs.add(four);
				locs.add(three);
				locs.add(eight);
				locs.add(six);
				locs.add(five);
				locs.add(seven);
				locs.add(nine);
				return locs;
			
		}

		// Any facing other than N, S, E or W returns the empty list.
		return locs;

	}
	
	/**
	 * Returns true whenever Wall gives locations, even if none was free, and false only for an
	 * empty list. Wall is computed twice: once for the check and once for the loop.
	 */
	public boolean walls(Material m, Player p){
		
		if(!Wall(p).isEmpty()){
			
			for(Location l : Wall(p)){
				
				if(noblock(l)){
					// The block is placed before any game check, so a player outside every game
					// still builds the wall.
					Bukkit.getWorld(p.getWorld().getName()).getBlockAt(l).setType(m);
					Location newloc = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(l).getLocation();
					
					// Each game that holds the player and has a block manager records the block
					// location. It skips a location that is already listed or has a saved
					// broken-block state.
					if(!GameCatch.Games.isEmpty()){
						
						for(Game game : GameCatch.Games){
						
							if(game.getPlayersInGame().containsKey(p) && GameCatch.gameBlockmanager.containsKey(game) 
									&& !GameCatch.gameBlockmanager.get(game).getPlacedBlocks().contains(newloc) && !GameCatch.gameBlockmanager.get(game).getBrokenBlockState().containsKey(newloc))
										GameCatch.gameBlockmanager.get(game).getPlacedBlocks().add(newloc);
						}
					}
				}
				
			}
			
			return true;
			
		}
		
		return false;
	}
	

}
