/*
 * Calls create on GUIConfig.yml, then writes the "Game Types Menu" defaults: a clock selector
 * named "Games" in slot 0, handed out in lobbies. It writes them only when the whole section is
 * absent, so a partly filled section is left as it is.
 */
package Me.ObnoTix.GUIMENUS;

import Me.ObnoTix.Files.FileSetup;

import org.bukkit.Material;

public class GUIFileCheckup {

	public void CheckData() {
		FileSetup guiFiles = new FileSetup("GUIConfig.yml");
		guiFiles.create();
		
		if(guiFiles.getFile().get("Game Types Menu")==null) {
			guiFiles.getFile().set("Game Types Menu.Menu Name", "Games");
			guiFiles.getFile().set("Game Types Menu.Give In Lobby", true);
			guiFiles.getFile().set("Game Types Menu.Selector.Name", "Games");
			guiFiles.getFile().set("Game Types Menu.Selector.Material", Material.CLOCK.name());
			guiFiles.getFile().set("Game Types Menu.Selector.Data", 0);
			guiFiles.getFile().set("Game Types Menu.Selector.Slot", 0);
		}
		guiFiles.save();
	}
	
	
}
