package Me.ObnoTix.Files;

import Me.ObnoTix.MainCode.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileSetup {

    private String name;
    private File file;
    private FileConfiguration fileConfig;

    //The YAML file of that name in the plugin's data folder, loaded when made
    public FileSetup(String name) {
        this.name = name;
        file = new File(Main.plugin.getDataFolder(), name);
        fileConfig = YamlConfiguration.loadConfiguration(file);
    }

    //Makes the file where it is missing
    public void create() {
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //Fills the missing file from the default of the same name in the jar
    public void copy() {
        if (!file.exists()) {
            Main.plugin.saveResource(name, false);
            fileConfig = YamlConfiguration.loadConfiguration(file);
        }
    }

    public FileConfiguration getFile() {
        return fileConfig;
    }

    public void save() {
        try {
            fileConfig.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
