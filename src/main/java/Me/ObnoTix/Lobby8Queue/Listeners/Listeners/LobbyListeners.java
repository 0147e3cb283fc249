/*
 * Applies per-world rules from Lobbies.yml and Arenas.yml, whose top-level keys are world names,
 * to Bukkit events. Most handlers load the file, match the event's world name against those keys,
 * and cancel the event when that world's boolean flag (Weather, Mob Spawning, Build, Damage,
 * Hunger, Health Regen) is false. Join and world-change handlers create PlayerData for players who
 * end up in a lobby world, and spawnPlayersToLobby chooses a lobby spawn and teleports there. The
 * queue handlers take a player out of the shared LobbyCatch queue lists when they leave a queue's
 * arenas or quit, and stopTime must be called once to start the repeating day-lock task.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.PlayerData;
import Me.ObnoTix.MainCode.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * Holds no fields; every method builds a new FileSetup for the file it reads, so no loaded
 * configuration is shared between calls.
 */
public class LobbyListeners implements Listener {

	//Returns the loaded worlds listed in Lobbies.yml
	public ArrayList getLobbies() {		
		FileSetup worlds = new FileSetup("Lobbies.yml");
		// An empty path gives the root section, and getKeys(false) returns only its top-level
		// keys, which are the world names.
		ConfigurationSection section = worlds.getFile().getConfigurationSection("");
		ArrayList<World> w = new ArrayList();
		for (String s : section.getKeys(false)) {
			// Names listed in the file whose world is not loaded are skipped, so the result can be
			// shorter than the key list.
			if (Bukkit.getWorld(s) != null) {
				w.add(Bukkit.getWorld(s));
			}
		}
		return w;
	}

	@EventHandler
	public void joinCheck(PlayerJoinEvent e) {
		PlayerData playerData = new PlayerData(e.getPlayer());		
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		FileSetup Config = new FileSetup("Config.yml");

		// When this flag is false, the method returns before createPlayer as well, so joining
		// never creates player data or moves the player.
		if (!Config.getFile().getBoolean("Lobby.Spawn On Join")) return;

		ConfigurationSection section = lobbies.getFile().getConfigurationSection("");
		// Top-level keys are unique, so createPlayer runs at most once here, and only if the
		// player joined directly in a lobby world.
		for (String name : section.getKeys(false)) {
			if (e.getPlayer().getWorld().getName().equals(name)) {
				playerData.createPlayer();
			}
		}

		Boolean inLobby = false;
		for (String name : section.getKeys(false)) {
			if (e.getPlayer().getWorld().getName().equals(name)) {
				inLobby = true;
				break;
			}
		}
		// A player who joined outside every lobby world is sent to one; a cross-world teleport
		// fires PlayerChangedWorldEvent, which reaches worldChangeCheck.
		if (!inLobby) {
			spawnPlayersToLobby(e.getPlayer());
		}
	}

	@EventHandler
	public void worldChangeCheck(PlayerChangedWorldEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection section = lobbies.getFile().getConfigurationSection("");
		PlayerData playerData = new PlayerData(e.getPlayer());	
		// At this event the player's world is already the destination, so data is created on
		// entering a lobby world, not on leaving one.
		for (String name : section.getKeys(false)) {
			if (e.getPlayer().getWorld().getName().equals(name)) {
				playerData.createPlayer();
			}
		}
	}

	@EventHandler
	public void stopRain(WeatherChangeEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection lSection = lobbies.getFile().getConfigurationSection("");

		FileSetup arenas = new FileSetup("Arenas.yml");
		ConfigurationSection aSection = arenas.getFile().getConfigurationSection("");

		// A missing Weather key reads as false, so a listed world with no Weather entry has every
		// weather change cancelled, whether it starts or stops rain.
		for (String name : lSection.getKeys(false)) {
			if (e.getWorld().getName().equals(name)) {
				if (!lobbies.getFile().getBoolean(name + ".Weather")) {
					e.setCancelled(true);
				}
			}
		}
		// Both files are checked; a world listed in both is blocked if either file has Weather
		// false for it.
		for (String name : aSection.getKeys(false)) {
			if (e.getWorld().getName().equals(name)) {
				if (!arenas.getFile().getBoolean(name + ".Weather")) {
					e.setCancelled(true);
				}
			}
		}
	}

	@EventHandler
	public void stopThunder(ThunderChangeEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection lSection = lobbies.getFile().getConfigurationSection("");

		FileSetup arenas = new FileSetup("Arenas.yml");
		ConfigurationSection aSection = arenas.getFile().getConfigurationSection("");

		// Uses the same Weather flag as stopRain, so one setting covers rain and thunder alike.
		for (String name : lSection.getKeys(false)) {
			if (e.getWorld().getName().equals(name)) {
				if (!lobbies.getFile().getBoolean(name + ".Weather")) {
					e.setCancelled(true);
				}
			}
		}
		for (String name : aSection.getKeys(false)) {
			if (e.getWorld().getName().equals(name)) {
				if (!arenas.getFile().getBoolean(name + ".Weather")) {
					e.setCancelled(true);
				}
			}
		}
	}

	//Keeps the time day always if true in config
	public void stopTime() {		
		// Runs first with no delay and then every 80 ticks, which is four seconds at 20 ticks per
		// second. Each call schedules another task, so this should be called only once.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {
			@Override
			public void run() {
				FileSetup lobbies = new FileSetup("Lobbies.yml");
				ConfigurationSection lSection = lobbies.getFile().getConfigurationSection("");
	
				FileSetup arenas = new FileSetup("Arenas.yml");
				ConfigurationSection aSection = arenas.getFile().getConfigurationSection("");
				for (String name : lSection.getKeys(false)) {
					// The flag is read first and the loaded-world check guards setTime against a
					// null world; time 1000 is early morning on the day cycle.
					if (lobbies.getFile().getBoolean(name + ".Always Day") && Bukkit.getWorld(name) != null) {
						Bukkit.getWorld(name).setTime(1000);
					}
				}
				for (String name : aSection.getKeys(false)) {
					if (arenas.getFile().getBoolean(name + ".Always Day") && Bukkit.getWorld(name) != null) {
						Bukkit.getWorld(name).setTime(1000);
					}
				}		
			}
		}, 0L, 80L);
	}

	@EventHandler
	public void stopMobSpawn(EntitySpawnEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection lSection = lobbies.getFile().getConfigurationSection("");		
		FileSetup arenas = new FileSetup("Arenas.yml");
		ConfigurationSection aSection = arenas.getFile().getConfigurationSection("");

		for (String name : lSection.getKeys(false)) {
			if (e.getEntity().getWorld().getName().equals(name)) {
				// Only living entities that are not players are blocked, so items, projectiles and
				// other non-living entities still spawn in these worlds.
				if (!lobbies.getFile().getBoolean(name + ".Mob Spawning") && e.getEntity() instanceof LivingEntity) {
					if (!(e.getEntity() instanceof Player)) {
						e.setCancelled(true);
					}
				}
			}
		}
		for (String name : aSection.getKeys(false)) {
			if (e.getEntity().getWorld().getName().equals(name)) {
				if (!arenas.getFile().getBoolean(name + ".Mob Spawning") && e.getEntity() instanceof LivingEntity) {
					if (!(e.getEntity() instanceof Player)) {
						e.setCancelled(true);
					}
				}
			}
		}
	}

	@EventHandler
	public void stopBlockBrake(BlockBreakEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection lSection = lobbies.getFile().getConfigurationSection("");
		// The Build rule is read only from Lobbies.yml; breaking in arena worlds is never
		// cancelled here.
		for (String name : lSection.getKeys(false)) {
			if (e.getPlayer().getWorld().getName().equals(name)) {
				if (!lobbies.getFile().getBoolean(name + ".Build")) {
					e.setCancelled(true);
					return;
				}
			}
		}
	}

	@EventHandler
	public void stopBlockPlace(BlockPlaceEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection lSection = lobbies.getFile().getConfigurationSection("");
		// Same Build flag as stopBlockBrake, so one setting governs both placing and breaking.
		for (String name : lSection.getKeys(false)) {
			if (e.getPlayer().getWorld().getName().equals(name)) {
				if (!lobbies.getFile().getBoolean(name + ".Build")) {
					e.setCancelled(true);
					return;
				}
			}
		}
	}
	
	//Hides p and p1 from each other
    private static void hidePlayers(Player p, Player p1) {
        // The canSee checks avoid repeat hide calls when a player is already hidden.
        if (p != p1) {//A player is never hidden from themselves
            if (p.canSee(p1))
                p.hidePlayer(p1);
            if (p1.canSee(p))
                p1.hidePlayer(p);
        }
    }
	 private static void showPlayers(Player p,Player p1){
        // The canSee checks skip players who are already visible.
        if(p != p1) {//A player is never shown to themselves
            if(!p.canSee(p1))
               p.showPlayer(p1);
             if(!p1.canSee(p))
               p1.showPlayer(p);
         }
     }
	
	/**
	 * Makes two passes over the lobby keys in file order. The first picks the first loaded lobby
	 * that already has at least one player: with keys hub1 (empty) and hub2 (three players), the
	 * player goes to hub2. If none is occupied, the second pass picks the first loaded lobby. If
	 * no lobby world is loaded, the player is not moved.
	 */
	public static void spawnPlayersToLobby(Player p) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection section = lobbies.getFile().getConfigurationSection("");
		boolean world = false;
		for (String names : section.getKeys(false)) {
			world = false;
			// Scanning the loaded worlds confirms Bukkit.getWorld(names) is non-null before
			// getPlayers is called on it.
			for (World w : Bukkit.getWorlds()) {
				if (w.getName().equals(names)) {
					world = true;
					break;
				}
			}
			//Spawn player in session of players
			if (world && Bukkit.getWorld(names).getPlayers().size() >= 1) {
				World w = Bukkit.getWorld(names);
				// Missing Spawn entries read as 0.0, so a lobby without a saved spawn sends the
				// player to 0, 0, 0 facing yaw 0 and pitch 0.
				double x = lobbies.getFile().getDouble(names + ".Spawn.X");
				double y = lobbies.getFile().getDouble(names + ".Spawn.Y");
				double z = lobbies.getFile().getDouble(names + ".Spawn.Z");
				float yaw = (float) lobbies.getFile().getDouble(names + ".Spawn.Yaw");
				float pitch = (float) lobbies.getFile().getDouble(names + ".Spawn.Pitch");
				Location l = new Location(w, x, y, z, yaw, pitch);
				p.teleport(l);
				// Hiding and then showing each pair resets visibility, so the arriving player and
				// everyone already in the world end up seeing each other; the player's own entry
				// is skipped by the identity check.
				for (Player p2 : w.getPlayers()) {
					hidePlayers(p, p2);
					showPlayers(p, p2);
				}
				return;
			}
		}
		//Else spawns player in first availability
		for (String names : section.getKeys(false)) {
			if (Bukkit.getWorld(names) != null) {				
				World w = Bukkit.getWorld(names);
				double x = lobbies.getFile().getDouble(names + ".Spawn.X");
				double y = lobbies.getFile().getDouble(names + ".Spawn.Y");
				double z = lobbies.getFile().getDouble(names + ".Spawn.Z");
				float yaw = (float) lobbies.getFile().getDouble(names + ".Spawn.Yaw");
				float pitch = (float) lobbies.getFile().getDouble(names + ".Spawn.Pitch");
				Location l = new Location(w, x, y, z, yaw, pitch);
				p.teleport(l);
				return;
			}
		}
	}	

	@EventHandler
	public void queueCheckOnWorldChange(PlayerChangedWorldEvent e) {
		if (!LobbyCatch.SoloQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.SoloQueue.size(); i++) {
				if (!LobbyCatch.SoloQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.SoloQueue.get(i).getQueueList().contains(e.getPlayer())) {
						// The list is edited after getQueueList and then passed back through
						// setQueueList, so the queue holds the reduced list either way.
						ArrayList<Player> players = LobbyCatch.SoloQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.SoloQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.SoloQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.SoloQueue.get(i).setQueueList(players);
					}
				}
			}
		}
		if (!LobbyCatch.DuoQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.DuoQueue.size(); i++) {
				if (!LobbyCatch.DuoQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.DuoQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.DuoQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.DuoQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.DuoQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.DuoQueue.get(i).setQueueList(players);
					}
				}
			}
		}
		if (!LobbyCatch.SquadQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.SquadQueue.size(); i++) {
				if (!LobbyCatch.SquadQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.SquadQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.SquadQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.SquadQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.SquadQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.SquadQueue.get(i).setQueueList(players);
					}
				}
			}
		}
		if (!LobbyCatch.SetNumQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.SetNumQueue.size(); i++) {
				if (!LobbyCatch.SetNumQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.SetNumQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.SetNumQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.SetNumQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.SetNumQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.SetNumQueue.get(i).setQueueList(players);
					}
				}
			}
		}


	}

	@EventHandler
	public void queueCheckOnQuit(PlayerQuitEvent e) {
		if (!LobbyCatch.SoloQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.SoloQueue.size(); i++) {
				if (!LobbyCatch.SoloQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.SoloQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.SoloQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.SoloQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.SoloQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.SoloQueue.get(i).setQueueList(players);
					}
				}
			}
		}
		if (!LobbyCatch.DuoQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.DuoQueue.size(); i++) {
				if (!LobbyCatch.DuoQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.DuoQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.DuoQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.DuoQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.DuoQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.DuoQueue.get(i).setQueueList(players);
					}
				}
			}
		}
		if (!LobbyCatch.SquadQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.SquadQueue.size(); i++) {
				if (!LobbyCatch.SquadQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.SquadQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.SquadQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.SquadQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.SquadQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.SquadQueue.get(i).setQueueList(players);
					}
				}
			}
		}
		if (!LobbyCatch.SetNumQueue.isEmpty()) {
			for (int i = 0; i < LobbyCatch.SetNumQueue.size(); i++) {
				if (!LobbyCatch.SetNumQueue.get(i).getArenas().contains(e.getPlayer().getWorld())) {
					if (LobbyCatch.SetNumQueue.get(i).getQueueList().contains(e.getPlayer())) {
						ArrayList<Player> players = LobbyCatch.SetNumQueue.get(i).getQueueList();
						players.remove(e.getPlayer());
						if (LobbyCatch.SetNumQueue.get(i).getQueueTime() < 10) {
							LobbyCatch.SetNumQueue.get(i).setQueueTime(10);
						}
						LobbyCatch.SetNumQueue.get(i).setQueueList(players);
					}
				}
			}
		}
	}

	@EventHandler
	public void cancelDamage(EntityDamageEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (inLobby(p)) {
				if (!lobbies.getFile().getBoolean(p.getWorld().getName() + ".Damage")) {
					// Clears fire ticks along with cancelling, so a burning player stops burning
					// instead of just taking no damage.
					p.setFireTicks(0);
					e.setCancelled(true);
				}
			}
		}		
	}
	
	@EventHandler
	public void cancelHunger(FoodLevelChangeEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		if(e.getEntity() instanceof Player) {
    		Player p = (Player) e.getEntity();
    		if (inLobby(p)) {
    			// A missing Hunger key reads as false, so lobby worlds without the setting keep
    			// food levels from changing.
    			if (!lobbies.getFile().getBoolean(p.getWorld().getName() + ".Hunger")) {
    				e.setCancelled(true);
    			}
    		}
    	}
	}

	@EventHandler
	public void disableFoodHealth(EntityRegainHealthEvent e) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (inLobby(p)) {
				if (!lobbies.getFile().getBoolean(p.getWorld().getName() + ".Health Regen")) {
					e.setCancelled(true);
				}
			}
		}
	}

	/**
	 * Matches the player's current world name against the lobby keys; arena worlds from Arenas.yml
	 * do not count.
	 */
	public boolean inLobby(Player p) {
		FileSetup lobbies = new FileSetup("Lobbies.yml");
		ConfigurationSection section = lobbies.getFile().getConfigurationSection("");
		for (String names : section.getKeys(false)) {
			if (p.getWorld().getName().equals(names)) {
				return true;
			}
		}
		return false;
	}
}
