/*
 * Builds a default arena when Arenas.yml has no top-level keys, then fills in missing settings for
 * each arena and saves. For the default arena it creates or reuses a world named "Arena", centres
 * its world border on the spawn point at size 400, and lets CreateArena write the arena's config
 * and random spawns. The loop then visits every top-level arena key. It adds only the keys that
 * are absent, so values already in the file are kept, and it deletes any "Build" key.
 */
package Me.ObnoTix.Files.VerificationOfFiles;

import Me.ObnoTix.Commands.SubCommands.ArenaCommands.CreateArena;
import Me.ObnoTix.Files.FileSetup;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.ConfigurationSection;

public class ArenaFile {

	/**
	 * One static FileSetup bound to Arenas.yml, shared by every call to FileVerify.
	 */
	private static FileSetup ArenasFile = new FileSetup("Arenas.yml");
	
	public static void FileVerify() {
		ConfigurationSection section = ArenasFile.getFile().getConfigurationSection("");
		// The default arena is set up only when the file has no top-level keys. Arenas that
		// already exist are left to the loop below.
		if(section.getKeys(false).isEmpty()) {
			if(Bukkit.getWorld("Arena") == null) {
				WorldCreator w = new WorldCreator("Arena");
				// The world is created first and then looked up by name, so world1 refers to the
				// loaded "Arena" world.
				Bukkit.createWorld(w);
				World world1 = Bukkit.getWorld("Arena");
				WorldBorder b = world1.getWorldBorder();
				b.setCenter(world1.getSpawnLocation());
				// Border side length of 400 blocks, the same number that "Map Max Size" defaults
				// to below.
				b.setSize(400);
				CreateArena.defaultConfig(ArenasFile, "Arena", world1);
				CreateArena.setRandomSpawns(ArenasFile, world1, "Arena");
			}else {
				// This is the same border and config setup as the branch above, for a world named
				// "Arena" that is already loaded.
				World world = Bukkit.getWorld("Arena");
				WorldBorder b = world.getWorldBorder();
				b.setCenter(world.getSpawnLocation());
				b.setSize(400);
				CreateArena.defaultConfig(ArenasFile, "Arena", world);
				CreateArena.setRandomSpawns(ArenasFile, world, "Arena");
			}
		}
		
		// Each check writes a default only when get returns null. Running this again therefore
		// never overwrites an arena's edited values.
		for(String world:section.getKeys(false)) {
			if(ArenasFile.getFile().get(world+".Weather")==null) {
				ArenasFile.getFile().set(world+".Weather", false);
			}
			if(ArenasFile.getFile().get(world+".Always Day")==null) {
				ArenasFile.getFile().set(world+".Always Day", false);
			}
			if(ArenasFile.getFile().get(world+".Mob Spawning")==null) {
				ArenasFile.getFile().set(world+".Mob Spawning", false);
			}
			// Setting a key to null deletes it, so any old "Build" entry is removed. The rule
			// lives on in "Arena Rule", whose default is "Build".
			if(ArenasFile.getFile().get(world+".Build")!=null) {
				ArenasFile.getFile().set(world+".Build", null);
			}
			if(ArenasFile.getFile().get(world+".Hunger")==null) {
				ArenasFile.getFile().set(world+".Hunger", false);
			}
			if(ArenasFile.getFile().get(world+".Health Regen")==null) {
				ArenasFile.getFile().set(world+".Health Regen", false);
			}
			if(ArenasFile.getFile().get(world+".Time Before Wall Change")==null) {
				ArenasFile.getFile().set(world+".Time Before Wall Change", 1);
			}
			if(ArenasFile.getFile().get(world+".Amount of Wall Changes")==null) {
				ArenasFile.getFile().set(world+".Amount of Wall Changes", 9);
			}
			if(ArenasFile.getFile().get(world+".Map Max Size")==null) {
				ArenasFile.getFile().set(world+".Map Max Size", 400);
			}
			if(ArenasFile.getFile().get(world+".Arena Rule")==null) {
				ArenasFile.getFile().set(world+".Arena Rule", "Build");
			}
			if(ArenasFile.getFile().get(world+".Game Mode")==null) {
				ArenasFile.getFile().set(world+".Game Mode", "Solo");
			}
			if(ArenasFile.getFile().get(world+".Game Style")==null) {
				ArenasFile.getFile().set(world+".Game Style", "Drop");
			}
			if(ArenasFile.getFile().get(world+".Wall Type")==null) {
				ArenasFile.getFile().set(world+".Wall Type", "Barriers");
			}
			// The file is saved once per arena key, after all of that arena's keys are set. If
			// there are no keys, nothing is saved.
			ArenasFile.save();
		}
	}
	
}
