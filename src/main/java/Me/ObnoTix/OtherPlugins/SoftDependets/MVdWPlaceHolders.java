/*
 * Registers four placeholders with the MVdW PlaceholderAPI that show a player's stored statistics.
 * Each replacer builds a fresh PlayerData for the event's player at every replacement and returns
 * one count (ebucks, deaths, wins or kills) as a decimal string. Because of this, each replacement
 * reads the stored values anew.
 */
package Me.ObnoTix.OtherPlugins.SoftDependets;

import Me.ObnoTix.Files.PlayerData;
import Me.ObnoTix.MainCode.Main;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import org.bukkit.entity.Player;

public class MVdWPlaceHolders {
	/**
	 * Each call registers the same four names again; the replacers share no state, since each one
	 * creates its own PlayerData.
	 */
	public void registerPlayerHolders() {

		// EB placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_ebucks", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				return Integer.toString(pd.getEBucks());
			}

		});
		// Death placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_deaths", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				return Integer.toString(pd.getDeaths());
			}

		});
		// Wins placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_wins", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				return Integer.toString(pd.getWins());
			}

		});
		// Kills placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_kills", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				return Integer.toString(pd.getKills());
			}

		});
	}

}
