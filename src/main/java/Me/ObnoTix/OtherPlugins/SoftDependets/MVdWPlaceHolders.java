package Me.ObnoTix.OtherPlugins.SoftDependets;

import Me.ObnoTix.Files.PlayerData;
import Me.ObnoTix.MainCode.Main;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import org.bukkit.entity.Player;

public class MVdWPlaceHolders {
	public void registerPlayerHolders() {

		// EB placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_ebucks", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				String balance = Integer.toString(pd.getEBucks());
				return balance;
			}

		});
		// Death placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_deaths", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				String deaths = Integer.toString(pd.getDeaths());
				return deaths;
			}

		});
		// Wins placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_wins", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				String wins = Integer.toString(pd.getWins());
				return wins;
			}

		});
		// Kills placeholder
		PlaceholderAPI.registerPlaceholder(Main.plugin, "brp_kills", new PlaceholderReplacer() {
			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
				Player p = e.getPlayer();
				PlayerData pd = new PlayerData(p);
				String kills = Integer.toString(pd.getKills());
				return kills;
			}

		});
	}

}
