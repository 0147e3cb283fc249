package Me.ObnoTix.Game.Loot;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Game.GameCatch;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Chest {
	FileSetup cItems;
	
	public void itemGetter(String catergory) {//Get the Items of a category from the config file
		ArrayList<ItemStack> list = null;

		//Decide wich CHest is loading
		if(catergory.equals("Normal")) list = GameCatch.Normal;
		if(catergory.equals("Rare")) list = GameCatch.Rare;
		if(catergory.equals("Epic")) list = GameCatch.Epic;
		if(catergory.equals("Legendary")) list = GameCatch.Legendary;
		list.clear();
		//Open config file
		cItems = new FileSetup("Chest Items.yml");
		ConfigurationSection sec = cItems.getFile().getConfigurationSection(catergory);

		for (String cMaterial : sec.getKeys(false)) {
			//Basic Info
			Material m = Material.getMaterial(cMaterial);
			int amount = 1;
			if (cItems.getFile().contains(catergory+"."+cMaterial+".Amount")) {
				amount = cItems.getFile().getInt(catergory+"."+cMaterial+".Amount");
			}
			ItemStack i = new ItemStack(m,amount);
			//If has data
			if (cItems.getFile().contains(catergory+"."+cMaterial+".Data")) {
				byte b = (byte) cItems.getFile().getInt(catergory+"."+cMaterial+".Data");
				i.getData().setData(b);
			}
			//If has enchantment
			if (cItems.getFile().contains(catergory+"."+cMaterial+".Enchantments")) {
				ConfigurationSection ench=cItems.getFile().getConfigurationSection(catergory+"."+cMaterial+".Enchantments");
				for (String cEnchantment : ench.getKeys(false)) {
					int level = cItems.getFile().getInt(catergory+"."+cMaterial+".Enchantments."+cEnchantment);
					Enchantment en = Enchantment.getByName(cEnchantment);
					i.addEnchantment(en, level);
				}
			}
			list.add(i);
			GameCatch.allItems.add(i);
		}
	}
	public void dropItems(Location loc) {
		//Only drops itesm if there is items to drop
		if (GameCatch.allItems.size() > 0) {
			FileSetup CItems = new FileSetup("Chest Items.yml");
			Inventory inv = Bukkit.createInventory(null, 18);
			//Get the data, a category without items never drops
			double pNormal = GameCatch.Normal.isEmpty() ? 0 : CItems.getFile().getDouble("Drop Percentage.Normal");
			double pRare = GameCatch.Rare.isEmpty() ? 0 : CItems.getFile().getDouble("Drop Percentage.Rare");
			double pEpic = GameCatch.Epic.isEmpty() ? 0 : CItems.getFile().getDouble("Drop Percentage.Epic");
			double pLegendary = GameCatch.Legendary.isEmpty() ? 0 : CItems.getFile().getDouble("Drop Percentage.Legendary");

			int maxDrops = CItems.getFile().getInt("Drop Percentage.Max Chest Drops");
			//generates to amount of items to spawn
			int itemsToSpawn = (int) (Math.random() * maxDrops + 1);
			//spawns items
			//Add items to a chest invenotry

			int itemCount = 0;
			boolean legendarySound = false;

			//A roll of 1 to 100 drops an item only where a percentage is 1 or more
			boolean canDrop = Math.max(Math.max(pNormal, pRare), Math.max(pEpic, pLegendary)) >= 1;
			while(itemCount < itemsToSpawn && canDrop) {
				int itemLuck = (int) (Math.random() * 100 +1);
				int rareLuck = (int) (Math.random() * 4 + 1);

				if (rareLuck == 1 && itemLuck <= pNormal) {
					//Get random item
					int itemLucky = (int) (Math.random() * GameCatch.Normal.size());
					inv.addItem(GameCatch.Normal.get(itemLucky));
					itemCount++;
				}
				if (rareLuck == 2 && itemLuck <= pRare) {
					//Get random item
					int itemLucky = (int) (Math.random() * GameCatch.Rare.size());
					inv.addItem(GameCatch.Rare.get(itemLucky));
					itemCount++;
				}
				if (rareLuck == 3 && itemLuck <= pEpic) {
					//Get random item
					int itemLucky = (int) (Math.random() * GameCatch.Epic.size());
					inv.addItem(GameCatch.Epic.get(itemLucky));
					itemCount++;
				}
				if (rareLuck == 4 && itemLuck <= pLegendary) {
					//Get random item
					int itemLucky = (int) (Math.random() * GameCatch.Legendary.size());
					inv.addItem(GameCatch.Legendary.get(itemLucky));
					itemCount++;
                    legendarySound = true;
				}
			}

				//Play the sound if a legendary item was added, then drop the items
				if (inv.getSize() >= 1) {
					if(legendarySound) {
						Bukkit.getWorld(loc.getWorld().getName()).playSound(loc, Sound.ENTITY_WITHER_DEATH, 1.0f, 1.0f);
					}
					for (ItemStack item: inv.getContents()) {
						if (item != null && item.getType() != null) {
							Bukkit.getServer().getWorld(loc.getWorld().getName()).dropItemNaturally(loc, item);
						}
					}
				}
		}
		
		
	}
	
}
