/*
 * Listens to server events for players in the running games held in GameCatch.Games. It removes
 * players who quit or leave an arena world, and it marks players dead when damage would kill them:
 * it hides them, drops their items and resets their health instead of letting them die. After each
 * removal or death it calls gameCheck, which stops a game once one player or one team is left
 * alive. Drop-style games also stop a player's drop on leaving, cancel some damage and give or
 * take an elytra depending on the air below the player. Chest clicks, hunger and health regen are
 * handled per arena, with the arena settings read from Arenas.yml.
 */
package Me.ObnoTix.Game.Listeners;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Files.PlayerData;
import Me.ObnoTix.Game.ArenaRules.BuildRule.BuildRuleManager;
import Me.ObnoTix.Game.Enums.GameStile;
import Me.ObnoTix.Game.Enums.Rules;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Loot.Chest;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.Game.Objects.GamePlayer;

import java.util.ArrayList;

import net.minecraft.server.v1_13_R2.DataWatcherObject;
import net.minecraft.server.v1_13_R2.DataWatcherRegistry;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftLivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class InGame implements Listener {

	/**
	 * Reads Arenas.yml again on every call and returns true when the player's world name equals
	 * one of the section's keys, so each arena is keyed by its world name.
	 */
	public boolean inArena(Player p) {
		FileSetup arenas = new FileSetup("Arenas.yml");
		ConfigurationSection section = arenas.getFile().getConfigurationSection("");

		for (String names : section.getKeys(false)) {
			if (p.getWorld().getName().equals(names)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Makes two different players visible to each other, calling showPlayer only where one cannot
	 * already see the other; passing the same player twice does nothing.
	 */
	private static void showPlayers(Player p, Player p1) {
		if (p != p1) {
			if (!p.canSee(p1))
				p.showPlayer(p1);
			if (!p1.canSee(p))
				p1.showPlayer(p);
		}
	}
 
	/**
	 * Collects the alive players and stops the game with them as the winners. In Solo, exactly one
	 * survivor ends it. In team modes, a game with three dead players and survivors A and B, where
	 * Teammates holds a team [A, B], is stopped with [A, B]. Nothing happens when GameCatch.Games
	 * is empty.
	 */
	@SuppressWarnings("deprecation")
	public static void gameCheck(Game game) {
		if (!GameCatch.Games.isEmpty()) {

			ArrayList<Player> players = new ArrayList<Player>();
			switch (game.getGameMode()) {
			case Solo:
				for (Player player : game.getPlayersInGame().keySet()) {
					if (game.getPlayersInGame().get(player).isAlive())
						players.add(player);
				}
				if (players.size() == 1) {
					game.stopGame(players);
					return;
				}
				break;
			case Duos:
			case Squads:
			case AVSA:
				for (Player player : game.getPlayersInGame().keySet()) {
					if (game.getPlayersInGame().get(player).isAlive()) {
						players.add(player);
					}
				}

				if (players.size() == 1) {
					game.stopGame(players);
					return;
				}
				// The size check matters because containsAll on an empty list is true for every
				// team, which would stop a game with no survivors.
				for (ArrayList<Player> teamates : GameCatch.Teammates.get(game).values()) {
					if (players.size() >= 1 && teamates.containsAll(players)) {
						game.stopGame(players);
						return;
					}
				}
				break;
			}

		}
	}

	/**
	 * Only games with the Build rule are handled; under other rules the inventory is left
	 * untouched. Each stack without a display name, or whose name contains none of the build tool
	 * names, is dropped at the player's feet. The clear afterwards removes the tools themselves,
	 * so they never reach the ground.
	 */
	public static void dropGameItems(Player p, Game game) {

		if (game.getRules().equals(Rules.Build)) {

			String pickaxeName = Names.PickAxeName();
			String wallInterfaceName = Names.WallName();
			String floorInterfaceName = Names.FloorName();
			String stairsInterfaceName = Names.StairsName();
			String emptySpace = Names.SpaceName();

			for (ItemStack one : p.getInventory().getContents()) {
				if (one != null && one.getData() != null && one.getType() != null) {
					if (one.hasItemMeta() == false) {
						Bukkit.getWorld(p.getWorld().getName()).dropItemNaturally(p.getLocation(), one);
					}
					if (one.hasItemMeta()) {
						if (!one.getItemMeta().hasDisplayName())
							Bukkit.getWorld(p.getWorld().getName()).dropItemNaturally(p.getLocation(), one);
						if (one.getItemMeta().hasDisplayName()) {
							if (!one.getItemMeta().getDisplayName().contains(emptySpace)
									&& !one.getItemMeta().getDisplayName().contains(pickaxeName)
									&& !one.getItemMeta().getDisplayName().contains(wallInterfaceName)
									&& !one.getItemMeta().getDisplayName().contains(floorInterfaceName)
									&& !one.getItemMeta().getDisplayName().contains(stairsInterfaceName)) {

								Bukkit.getWorld(p.getWorld().getName()).dropItemNaturally(p.getLocation(), one);
							}
						}
					}
				}
			}
			// Clearing after the loop keeps the dropped copies in the world while the player keeps
			// nothing.
			p.getInventory().clear();
		}
	}

	@EventHandler
	public void gameEndByLeaving(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		boolean inGameAndAlive = false;
		Game game = null;
		if (!GameCatch.Games.isEmpty()) {
			for (int i = 0; i < GameCatch.Games.size(); i++) {
				if (!GameCatch.Games.get(i).getPlayersInGame().isEmpty()) {
					if (GameCatch.Games.get(i).getPlayersInGame().containsKey(e.getPlayer())) {
						if (GameCatch.Games.get(i).getPlayersInGame().get(e.getPlayer()).isAlive())
							inGameAndAlive = true;
						game = GameCatch.Games.get(i);
						// In Drop games, each bus entry for this player is stopped so nothing
						// keeps acting on a player who has left.
						if (game.getGameStile().equals(GameStile.Drop)) {
							if (!GameCatch.gamePlayerBussList.isEmpty()) {
								if (GameCatch.gamePlayerBussList.containsKey(GameCatch.Games.get(i))) {
									if (!GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i)).isEmpty()) {
										for (int in = 0; in < GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i))
												.size(); in++) {
											if (GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i)).get(in)
													.getPlayer().equals(e.getPlayer())) {
												GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i)).get(in)
														.stopBuss();
											}
										}
									}
								}
							}
						}
						// Removal must come before gameCheck so that the leaver is not counted
						// among the survivors.
						GameCatch.Games.get(i).getPlayersInGame().remove(e.getPlayer());
						p.setHealth(20.0);
						dropGameItems(p, game);
						break;
					}
				}
			}
		}

		if (inGameAndAlive)
			gameCheck(game);
	}

	@EventHandler
	public void gameEndByChangingWorld(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		boolean inGame = false;
		Game game = null;
		if (!GameCatch.Games.isEmpty()) {
			for (int i = 0; i < GameCatch.Games.size(); i++) {
				if (!GameCatch.Games.get(i).getPlayersInGame().isEmpty()) {
					if (GameCatch.Games.get(i).getPlayersInGame().containsKey(e.getPlayer())) {
						// Both parts are needed: moving from another world into the arena, or
						// between the arena and itself, does not count as leaving.
						if (e.getFrom().equals(GameCatch.Games.get(i).getArena())
								&& !e.getPlayer().getWorld().equals(GameCatch.Games.get(i).getArena())) {
							inGame = true;
							game = GameCatch.Games.get(i);
							if (game.getGameStile().equals(GameStile.Drop)) {
								if (!GameCatch.gamePlayerBussList.isEmpty()) {
									if (GameCatch.gamePlayerBussList.containsKey(GameCatch.Games.get(i))) {
										if (!GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i)).isEmpty()) {
											for (int in = 0; in < GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i))
													.size(); in++) {
												if (GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i)).get(in)
														.getPlayer().equals(e.getPlayer())) {
													GameCatch.gamePlayerBussList.get(GameCatch.Games.get(i)).get(in)
															.stopBuss();
												}
											}
										}
									}
								}
							}
							GameCatch.Games.get(i).getPlayersInGame().remove(e.getPlayer());
							break;
						}
					}

				}
			}
		}
		if (inGame) {
			p.setHealth(20.0);
			dropGameItems(p, game);
			gameCheck(game);
		}
	}

	/**
	 * Checks every game and returns true as soon as any game holds the player as alive.
	 */
	private  boolean playerInGameAndAlive(Player player) {

		if (!GameCatch.Games.isEmpty()) {


			for (Game game : GameCatch.Games) {

				if (game.getPlayersInGame().containsKey(player)) {
					if (game.getPlayersInGame().get(player).isAlive()) {
						return true;
					}
				}
			}
			return false;
		}

		return false;
	}
	/**
	 * The reverse of the alive check: true when some game holds the player but marks them dead.
	 */
	private  boolean playerInGameAndSpectating(Player player) {

		if (!GameCatch.Games.isEmpty()) {


			for (Game game : GameCatch.Games) {

				if (game.getPlayersInGame().containsKey(player)) {
					if (!game.getPlayersInGame().get(player).isAlive()) {
						return true;
					}
				}
			}
			return false;
		}

		return false;
	}


	@SuppressWarnings({ "deprecation", "static-access" })
	@EventHandler
	public void EndGameByGettingKill(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = ((Player) e.getEntity()).getPlayer();
			Player p2 = null;
			boolean noArrowHit = true;
			if (e.getCause().equals(DamageCause.PROJECTILE)) {
				// With the PROJECTILE cause the damager is the projectile, so the shooter, not the
				// damager, is taken as the attacker.
				Projectile pj = (Projectile) e.getDamager();
				if (pj.getShooter() instanceof Player) {
					p2 = (Player) pj.getShooter();
					noArrowHit = false;
				}
			}

			if (noArrowHit) {
				if (e.getDamager() instanceof Player)
					p2 = (Player) e.getDamager();
			}
			// Dead players in a game can neither take nor deal damage. A hit from a non-player
			// still ends with no attacker and is left to the other damage handler.
			if (playerInGameAndSpectating(p) || playerInGameAndSpectating(p2))
				e.setCancelled(true);
			else if (p2 != null && !e.isCancelled()) {
				// Only damage that would bring health to zero or below is turned into a game
				// death; smaller hits pass through unchanged.
				if (e.getFinalDamage() >= p.getHealth()) {
					if (!GameCatch.Games.isEmpty()) {
						for (int i = 0; i < GameCatch.Games.size(); i++) {
							if (!GameCatch.Games.get(i).getPlayersInGame().isEmpty()) {
								if (GameCatch.Games.get(i).getPlayersInGame().containsKey(p)) {

									// A player already marked as the winner cannot be killed; the
									// hit is cancelled.
									if (GameCatch.Games.get(i).getPlayersInGame().get(p).isWonGame()) {
										e.setCancelled(true);
										return;
									}

									PlayerData playerTwoData = new PlayerData(p2);
									playerTwoData.addKill();
									PlayerData playerOneData = new PlayerData(p);
									playerOneData.addDeath();
									GameCatch.Games.get(i).getPlayersInGame().get(p).setPlayerKiller(p2);
									GameCatch.Games.get(i).getPlayersInGame().get(p).setAlive(false);
									p.setAllowFlight(true);

									dropGameItems(p, GameCatch.Games.get(i));

									if (GameCatch.Games.get(i).getPlayersInGame().containsKey(p2) && GameCatch.Games.get(i).getPlayersInGame().get(p2).isAlive())
										p.teleport(p2.getLocation());

									for (Player player : GameCatch.Games.get(i).getPlayersInGame().keySet()) {
										if (noArrowHit)
											player.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + p.getName()
													+ ChatColor.WHITE + " was killed by " + ChatColor.GREEN
													+ p2.getName());
										if (!noArrowHit)
											player.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + p.getName()
											+ ChatColor.WHITE + " was shoot by " + ChatColor.GREEN
											+ p2.getName());
										if (player != p) {
											player.hidePlayer(p);
										}
									}
									GameCatch.Games.get(i).getPlayersInGame().get(p).setAlive(false);

									// Full health together with the cancel keeps the victim from
									// really dying, so they stay in the world as a flying, hidden
									// spectator.
									p.setHealth(20.0);
									if(!noArrowHit) {
										((CraftLivingEntity) p).getHandle().getDataWatcher().set(new DataWatcherObject<Integer>(10, DataWatcherRegistry.b), -1);
										
									}
									gameCheck(GameCatch.Games.get(i));
									// Cancelling after gameCheck still stops the lethal damage,
									// even when gameCheck has just ended the game.
									e.setCancelled(true);
									return;
								}
							}
						}
					}
				}
			}
		}

	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void endGameByOtherDeathForm(EntityDamageEvent e) {

		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();

			if (!GameCatch.Games.isEmpty()) {
				for (int i = 0; i < GameCatch.Games.size(); i++) {
					if (GameCatch.Games.get(i).getGameStile().equals(GameStile.Drop)) {

						// This alive check covers any game, not just game i, so an alive player in
						// any game is spared suffocation and flying into walls while a Drop game
						// is running.
						if (playerInGameAndAlive(p)) {
							if (e.getCause().equals(DamageCause.SUFFOCATION)) {
								e.setCancelled(true);
								return;
							}
							if (e.getCause().equals(DamageCause.FLY_INTO_WALL)) {
								e.setCancelled(true);
								return;
							}
						}
						if (e.getCause().equals(DamageCause.FALL)
								&& GameCatch.Games.get(i).getPlayersInGame().containsKey(p)) {
							// The no-fall flag spares just one landing: it is cleared as the
							// damage is cancelled, so the next fall hurts normally.
							if (GameCatch.Games.get(i).getPlayersInGame().get(p).isNoFallDamage()) {
								GameCatch.Games.get(i).getPlayersInGame().get(p).setNoFallDamage(false);
								e.setCancelled(true);
								return;
							}
						}
					}
				}

			}

			// Damage cancelled above, such as a spared fall, is skipped here and never counts as a
			// death.
			if (e.getFinalDamage() >= p.getHealth() && playerInGameAndAlive(p) && !e.isCancelled()) {

				if (!GameCatch.Games.isEmpty()) {
					for (int i = 0; i < GameCatch.Games.size(); i++) {
						if (!GameCatch.Games.get(i).getPlayersInGame().isEmpty()) {
							if (GameCatch.Games.get(i).getPlayersInGame().containsKey(p)) {

								if (GameCatch.Games.get(i).getPlayersInGame().get(p).isWonGame()) {
									e.setCancelled(true);
									return;
								}

								// A player's hit or shot is a kill, handled by EndGameByGettingKill
								if (e instanceof EntityDamageByEntityEvent && (((EntityDamageByEntityEvent) e).getDamager() instanceof Player
										|| e.getCause().equals(DamageCause.PROJECTILE) && ((Projectile) ((EntityDamageByEntityEvent) e).getDamager()).getShooter() instanceof Player))
									continue;

								GameCatch.Games.get(i).getPlayersInGame().get(p).setAlive(false);
								p.setAllowFlight(true);

								dropGameItems(p, GameCatch.Games.get(i));

								PlayerData playerOneData = new PlayerData(p);
								playerOneData.addDeath();
								// The dead player is moved to the first alive player found; if
								// nobody is alive, they stay where they died.
								for (Player player : GameCatch.Games.get(i).getPlayersInGame().keySet()) {
									if (GameCatch.Games.get(i).getPlayersInGame().get(player).isAlive()) {
										p.teleport(player.getLocation());
										break;
									}
								}

								for (Player player : GameCatch.Games.get(i).getPlayersInGame().keySet()) {

									// Only fire, lightning, fall and magic deaths are announced;
									// other causes still kill the player, but without a message.
									if (e.getCause().equals(DamageCause.FIRE)) {
										player.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + p.getName()
												+ ChatColor.WHITE + " Could't Take the heat!");
									}
									if (e.getCause().equals(DamageCause.LIGHTNING)) {
										player.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + p.getName()
												+ ChatColor.WHITE + " was hit by lightning!");
									}

									if (e.getCause().equals(DamageCause.FALL)) {
										player.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + p.getName()
												+ ChatColor.WHITE + " thought he could fly!");
									}
									if (e.getCause().equals(DamageCause.MAGIC)) {
										player.sendMessage(ChatColor.WHITE + "Player " + ChatColor.GREEN + p.getName()
												+ ChatColor.WHITE + " was kill by Majic!");
									}

									if (player != p) {
										player.hidePlayer(p);
									}

								}

								p.setHealth(20.0);

								gameCheck(GameCatch.Games.get(i));
								e.setCancelled(true);
								return;
							}
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void voidchecker(PlayerMoveEvent e) {
		
		if (playerInGameAndAlive(e.getPlayer())) {
		
			Player p = e.getPlayer();

			if (!GameCatch.Games.isEmpty()) {
				for (int i = 0; i < GameCatch.Games.size(); i++) {
					if (!GameCatch.Games.get(i).getPlayersInGame().isEmpty()) {
						if (GameCatch.Games.get(i).getPlayersInGame().containsKey(p)) {
							if (GameCatch.Games.get(i).getPlayersInGame().get(p).isAlive()) {
								if (GameCatch.Games.get(i).getGameStile().equals(GameStile.Drop)) {

									Location loc = new Location(p.getWorld(), p.getLocation().getX(),
											p.getLocation().getBlockY() - 1, p.getLocation().getBlockZ());
									GameCatch.Games.get(i).getPlayersInGame().get(p).setVoid(loc);

									// Count air blocks below the player; a deep enough drop hands out an elytra
									int Space = 0;

									// Probes at most seven blocks. With the fight flag set, five
									// air blocks in a row give an elytra. The first solid block
									// instead takes the elytra off and clears the flag. Standing
									// on ground fails at the first probe; a fighting player above
									// a five-block drop gets the elytra on the sixth pass.
									while (Space != 7) {
										if (GameCatch.Games.get(i).getPlayersInGame().get(p).isFight() && Space >= 5) {
											@SuppressWarnings("deprecation")
											ItemStack chest = new ItemStack(Material.ELYTRA, 1);
											p.getInventory().setChestplate(chest);
											break;
										} else {
											if (Bukkit.getWorld(p.getWorld().getName()).getBlockAt(
													GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid())
													.getType() != Material.AIR) {
												// The void location still moves one block down
												// before the break, so the stored value ends up
												// below the solid block that was found.
												Location t = new Location(GameCatch.Games.get(i).getArena(),
														GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid().getX(),
														GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid().getY()
																- 1,
														GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid().getZ());
												GameCatch.Games.get(i).getPlayersInGame().get(p).setVoid(t);
												removeElytra(p);
												GameCatch.Games.get(i).getPlayersInGame().get(p).setFight(false);
												break;
											} else if (Bukkit.getWorld(p.getWorld().getName()).getBlockAt(
													GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid())
													.getType() == Material.AIR) {
												Location t = new Location(GameCatch.Games.get(i).getArena(),
														GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid().getX(),
														GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid().getY()
																- 1,
														GameCatch.Games.get(i).getPlayersInGame().get(p).getVoid().getZ());
												GameCatch.Games.get(i).getPlayersInGame().get(p).setVoid(t);
												Space++;
												// The elytra is taken off on every air probe and
												// only put back once the fight threshold is reached,
												// so a player who is not fighting never keeps one.
												removeElytra(p);

											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	//Takes off the elytra of the drop, not armour the player put on
	private void removeElytra(Player p) {
		if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getType() == Material.ELYTRA)
			p.getInventory().setChestplate(null);
	}
	

	@SuppressWarnings({ "deprecation", "static-access" })
	@EventHandler
	public void dropItems(PlayerInteractEvent e) {
		if (playerInGameAndAlive(e.getPlayer())) {
		
			Chest it = new Chest();
			Player p = e.getPlayer();
		
			if (e.getClickedBlock() != null) {
				if (e.getClickedBlock().getType() != null) {

					if (e.getClickedBlock().getType() == Material.CHEST) {
						it.dropItems(e.getClickedBlock().getLocation());

						try {

							if (!GameCatch.Games.isEmpty()) {
								for (Game game : GameCatch.Games) {
									if (!game.getPlayersInGame().isEmpty()) {
										if (game.getPlayersInGame().containsKey(p)) {
											// A winner's click is cancelled here, but the loot has
											// already been dropped above, so the chest stays while
											// its items lie on the ground.
											if (game.getPlayersInGame().get(p).isWonGame()) {
												e.setCancelled(true);
												return;
											}
											if (GameCatch.gameBlockmanager.containsKey(game)) {
												BuildRuleManager blockManager = GameCatch.gameBlockmanager.get(game);
												// The state is saved before setType, so the stored
												// state is still that of the chest.
												blockManager.getBrokenBlockState().put(e.getClickedBlock().getLocation(),
														e.getClickedBlock().getState());
												GameCatch.gameBlockmanager.put(game, blockManager);
											}
										}
									}
								}
							}

							e.getClickedBlock().setType(Material.AIR);
						} catch (NullPointerException e1) {

						}
						e.setCancelled(true);
					}
				}
			}
		}
	}

	@EventHandler
	public void cancelHunger(FoodLevelChangeEvent e) {
		FileSetup arenas = new FileSetup("Arenas.yml");
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (inArena(p)) {
				if (!arenas.getFile().getBoolean(p.getWorld().getName() + ".Hunger")) {
					e.setCancelled(true);
				}
			}
		}
	}

	@EventHandler
	public void disableFoodHealth(EntityRegainHealthEvent e) {
		FileSetup arenas = new FileSetup("Arenas.yml");
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (inArena(p)) {
				if (!arenas.getFile().getBoolean(p.getWorld().getName() + ".Health Regen")) {
					e.setCancelled(true);
				}
			}
		}
	}

}
