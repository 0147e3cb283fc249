/*
 * Deletes the "Add Default Materials" key from Blocks.yml when present, then saves the file in
 * every case.
 */
package Me.ObnoTix.Files.VerificationOfFiles;

import Me.ObnoTix.Files.FileSetup;

public class BlocksFile {

	private static FileSetup fileSetup = new FileSetup("Blocks.yml");
	
	public static void Verify() {
		
		if(fileSetup.getFile().get("Add Default Materials")!=null) {
			fileSetup.getFile().set("Add Default Materials", null);
		}
		
		fileSetup.save();
	}
	
}
