/*
 * Builds a three-wide, three-step staircase in front of a player and records the blocks it places
 * with the block manager of the game the player is in. stair turns the player's position and
 * cardinal facing into nine target locations. stairs places the given material at each free one,
 * sets a data value chosen by facing, and adds the block location to that game's placed-block
 * list. Only the N, S, E and W facings yield locations; any other facing gives an empty list, so
 * stairs places nothing and returns false.
 */
package Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Types;

import Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings.Builds;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Stairs extends Builds{	

	/**
	 * The origin one is the player's position moved one block along the look direction, with Y
	 * zeroed before normalising so pitch does not shorten the step. The nine points form three
	 * columns: one/two/four in the middle, three/six/eight on one side and five/seven/nine on the
	 * other. Each column rises one block for each block it moves forward.
	 */
	public ArrayList<Location> stair(Player p){
		@SuppressWarnings("unused")
		World w = p.getLocation().getWorld();

		@SuppressWarnings("unused")
		double x = p.getLocation().getX();
		@SuppressWarnings("unused")
		double y = p.getLocation().getY();
		@SuppressWarnings("unused")
		double z = p.getLocation().getZ();

		Location one = p.getLocation().add(p.getLocation().getDirection().setY(0).normalize().multiply(1));
		// The side columns sit one block either side along X, which is the stair's width when
		// facing N or S; the E and W branches rebuild them with Z offsets.
		Location three = new Location(p.getWorld(), one.getX()+1, one.getY(), one.getZ());
		Location five = new Location(p.getWorld(), one.getX()-1, one.getY(), one.getZ());


		// These copies are placeholders that each populated direction branch reassigns before use.
		Location two = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ());
		Location four = new Location(p.getWorld(), two.getX(), two.getY(), two.getZ());

		Location six = new Location(p.getWorld(), three.getX(), three.getY(), three.getZ());
		Location eight = new Location(p.getWorld(), six.getX(), six.getY(), six.getZ());

		Location seven = new Location(p.getWorld(), five.getX(), five.getY(), five.getZ());
		Location nine = new Location(p.getWorld(), seven.getX(), two.getY(), seven.getZ());

		ArrayList<Location> locs = new ArrayList<Location>();

		// Each step goes up 1 and moves 1 toward negative Z. Example: with one at (10, 64, 20),
		// two is (10, 65, 19) and four is (10, 66, 18). nine uses two's height plus one, giving
		// (9, 66, 18) beside four.
		if(getCardinalDirection(p) == "N"){
			two = new Location(p.getWorld(), one.getX(), one.getY()+1, one.getZ()-1);
			four = new Location(p.getWorld(), two.getX(), two.getY()+1, two.getZ()-1);
			six = new Location(p.getWorld(), three.getX(), three.getY()+1, three.getZ()-1);
			eight = new Location(p.getWorld(), six.getX(), six.getY()+1, six.getZ()-1);
			seven = new Location(p.getWorld(), five.getX(), five.getY()+1, five.getZ()-1);
			nine = new Location(p.getWorld(), seven.getX(), two.getY()+1, seven.getZ()-1);

			// Locations are grouped by column, though not always bottom-up, and stairs places them
			// in this order.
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


		if(getCardinalDirection(p) == "NE"){

		}

		// South mirrors north, with each step moving toward positive Z.
		if(getCardinalDirection(p) == "S"){
			two = new Location(p.getWorld(), one.getX(), one.getY()+1, one.getZ()+1);
			four = new Location(p.getWorld(), two.getX(), two.getY()+1, two.getZ()+1);
			six = new Location(p.getWorld(), three.getX(), three.getY()+1, three.getZ()+1);
			eight = new Location(p.getWorld(), six.getX(), six.getY()+1, six.getZ()+1);
			seven = new Location(p.getWorld(), five.getX(), five.getY()+1, five.getZ()+1);
			nine = new Location(p.getWorld(), seven.getX(), two.getY()+1, seven.getZ()+1);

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

		if(getCardinalDirection(p) == "SE"){

		}

		// For east the width runs along Z, so three and five are rebuilt at Z+1 and Z-1, and each
		// step advances on positive X.
		if(getCardinalDirection(p) == "E"){
			three = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()+1);
			five = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()-1);
			two = new Location(p.getWorld(), one.getX()+1, one.getY()+1, one.getZ());
			four = new Location(p.getWorld(), two.getX()+1, two.getY()+1, two.getZ());
			six = new Location(p.getWorld(), three.getX()+1, three.getY()+1, three.getZ());
			eight = new Location(p.getWorld(), six.getX()+1, six.getY()+1, six.getZ());
			seven = new Location(p.getWorld(), five.getX()+1, five.getY()+1, five.getZ());
			nine = new Location(p.getWorld(), seven.getX()+1, two.getY()+1, seven.getZ());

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

		// West matches east, except that each step moves toward negative X.
		if(getCardinalDirection(p) == "W"){
			three = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()+1);
			five = new Location(p.getWorld(), one.getX(), one.getY(), one.getZ()-1);
			two = new Location(p.getWorld(), one.getX()-1, one.getY()+1, one.getZ());
			four = new Location(p.getWorld(), two.getX()-1, two.getY()+1, two.getZ());
			six = new Location(p.getWorld(), three.getX()-1, three.getY()+1, three.getZ());
			eight = new Location(p.getWorld(), six.getX()-1, six.getY()+1, six.getZ());
			seven = new Location(p.getWorld(), five.getX()-1, five.getY()+1, five.getZ());
			nine = new Location(p.getWorld(), seven.getX()-1, two.getY()+1, seven.getZ());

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

		if(getCardinalDirection(p) == "SW"){


		}
		if(getCardinalDirection(p) == "NW"){

		}

		// Reached for facings with no populated branch, returning the empty list.
		return locs;

	}
	
	/**
	 * Places the staircase in material m for a player who is in a game that has a block manager.
	 * It returns true for the first such game, even if no block was free. It returns false when
	 * the location list is empty, no games exist, or no game qualifies. stair(p) is evaluated
	 * again for the loop, so the locations come from the player's position at that moment.
	 */
	public boolean stairs(Material m, Player p){
		if(!stair(p).isEmpty() && !GameCatch.Games.isEmpty()){
			
			for(Game game : GameCatch.Games){
				
					if(game.getPlayersInGame().containsKey(p) && GameCatch.gameBlockmanager.containsKey(game)){
						// d holds the data value for the facing; it is passed as the durability of
						// a one-item stack so the stack's MaterialData can be copied onto the
						// block.
						byte d = 0;
						
						for(Location l : stair(p)){
							if(noblock(l)){
								// Block-aligned form of the fractional target point, so
								// placed-block lookups match block coordinates.
								Location loc = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(l).getLocation();
							if(getCardinalDirection(p) == "N"){
								d = 3;
								ItemStack stack = new ItemStack(m, 1, (short) d);
								// The type is set first, then the state is read back, given the
								// data and force-updated so the block keeps the facing value.
								l.getBlock().setType(m);
								BlockState state = l.getBlock().getState();
								state.setData(stack.getData());
								state.update(true);
								// A location is recorded only once, and not at all when the
								// manager already holds a broken-block state for it.
								if(!GameCatch.gameBlockmanager.get(game).getPlacedBlocks().contains(loc) && !GameCatch.gameBlockmanager.get(game).getBrokenBlockState().containsKey(loc))
								GameCatch.gameBlockmanager.get(game).getPlacedBlocks().add(loc);
							}
							if(getCardinalDirection(p) == "S"){
								d = 2;
								ItemStack stack = new ItemStack(m, 1, (short) d);
								l.getBlock().setType(m);
								BlockState state = l.getBlock().getState();
								state.setData(stack.getData());
								state.update(true);
								if(!GameCatch.gameBlockmanager.get(game).getPlacedBlocks().contains(loc) && !GameCatch.gameBlockmanager.get(game).getBrokenBlockState().containsKey(loc))
									GameCatch.gameBlockmanager.get(game).getPlacedBlocks().add(loc);
							}
							if(getCardinalDirection(p) == "W"){
								d = 1;
								ItemStack stack = new ItemStack(m, 1, (short) d);
								l.getBlock().setType(m);
								BlockState state = l.getBlock().getState();
								state.setData(stack.getData());
								state.update(true);
								if(!GameCatch.gameBlockmanager.get(game).getPlacedBlocks().contains(loc) && !GameCatch.gameBlockmanager.get(game).getBrokenBlockState().containsKey(loc))
									GameCatch.gameBlockmanager.get(game).getPlacedBlocks().add(loc);
							}
							if(getCardinalDirection(p) == "E"){
								d = 0;
								ItemStack stack = new ItemStack(m, 1, (short) d);
								l.getBlock().setType(m);
								BlockState state = l.getBlock().getState();
								state.setData(stack.getData());
								state.update(true);
								if(!GameCatch.gameBlockmanager.get(game).getPlacedBlocks().contains(loc) && !GameCatch.gameBlockmanager.get(game).getBrokenBlockState().containsKey(loc))
									GameCatch.gameBlockmanager.get(game).getPlacedBlocks().add(loc);
							}
								
						}
						
						}
						
				
						
						return true;
						
				}	
				
			}
			
		}
		return false;


	}




}
