/*
 * Handles the first words that need no Admin prefix. JoinGame opens the game selection menu for a
 * player standing in a lobby world, and Help lists the commands the sender may use. Both claim the
 * command through the shared mainSubCommand flag, which MainCommands reads afterwards.
 */
package Me.ObnoTix.Commands.SubCommands;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.GUIMENUS.SelectGame.selectGameGui;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import static Me.ObnoTix.Commands.MainCommands.mainSubCommand;
import static Me.ObnoTix.Files.Names.ErrorInCommandMessage;
import static Me.ObnoTix.Files.Names.NoPermissionMessage;
import static Me.ObnoTix.Files.Names.PluginName;

public class NonAdmin {
    private CommandSender sender;
    private String[] args;

    public NonAdmin(CommandSender sender,String[] args) {
            this.sender = sender;
            this.args = args;
    }

    /**
     * The flag is checked once, so both handlers are offered args[0]. Each acts only on its own
     * word, so at most one of them runs.
     */
    public void nonAdminSubCommands() {
        if (!mainSubCommand) {
            joinGame();
            help();
        }
    }

    private void joinGame(){
        if (args[0].equalsIgnoreCase("joingame")) {
            // The flag is set as soon as the word matches. Any refusal below, such as extra words,
            // a console sender, a missing permission or not being in a lobby, is therefore
            // reported here rather than as an unknown command.
            mainSubCommand = true;

            if (args.length == 1) {
                if (sender instanceof Player) {
                    // Operators pass even without BRP.JoinGame.
                    if (sender.hasPermission("BRP.JoinGame") || sender.isOp()) {
                        Player p = (Player) sender;
                        FileSetup lobbies = new FileSetup("Lobbies.yml");
                        // Lobby names are the top-level keys of Lobbies.yml, and the player's
                        // current world name must equal one of them exactly.
                        ConfigurationSection section = lobbies.getFile().getConfigurationSection("");
                        for (String name : section.getKeys(false)) {
                            if(p.getWorld().getName().equals(name)){
                                // The method returns straight after opening the menu, so reaching
                                // the end of the loop means no lobby matched.
                                p.openInventory(selectGameGui.selectGameInventory());
                                return;
                            }
                        }
                        sender.sendMessage(PluginName() + " You need to be in a lobby to do this!");
                    } else {
                    sender.sendMessage(NoPermissionMessage() + "");

                    }
                } else {
                    sender.sendMessage(PluginName() + " " + ChatColor.RED + "You need to be a player to do this!");
                }

            } else {
                sender.sendMessage(ErrorInCommandMessage() + "");
            }
        }
    }
    /**
     * Builds the help text in sections. Game commands go to players with BRP.JoinGame, op or *,
     * and the admin sections go to senders with BRP.Admin*, * or op. Lines for commands that use
     * the sender's position, such as SetLobbySpawn, SetArenaMidPoint, CreateRSpawn and TpWorld,
     * are only shown to players.
     */
    public void help() {
        if (args[0].equalsIgnoreCase("Help")) {
            mainSubCommand = true;

            if (sender instanceof Player) {
                if (sender.hasPermission("BRP.JoinGame") || sender.isOp() || sender.hasPermission("*")) {
                    sender.sendMessage("");
                    sender.sendMessage(PluginName() + " " + ChatColor.DARK_GREEN + "GameCommands");
                    sender.sendMessage(PluginName() + " /BRP JoinGame ; Command to join queue");
                }
            }
            if (sender.hasPermission("BRP.Admin*") || sender.hasPermission("*") || sender.isOp()) {
                sender.sendMessage("");
                sender.sendMessage(PluginName() + " " + ChatColor.DARK_GREEN + "Lobby Commands");
                sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin CreateLobby <world name>; Creates a new lobby and world");
                sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin DeleteLobby <world name>; Deletes an existing lobby and world");
                if (sender instanceof Player) {
                    sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin SetLobbySpawn ; Sets the Lobby spawn");
                }
                sender.sendMessage("");
                sender.sendMessage(PluginName() + " " + ChatColor.DARK_GREEN + "ArenaFile Commands");
                sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin CreateArena <world name> ; Creates a new arena and world");
                sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin DeleteArena <world name> ; Deletes an existing  arena and world");
                if (sender instanceof Player) {
                    sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin SetArenaMidPoint ; Sets the mid point of the ArenaFile");
                    sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin CreateRSpawn ; Creates random spawn in the ArenaFile");
                }
                sender.sendMessage("");
                sender.sendMessage(PluginName() + " " + ChatColor.DARK_GREEN + "Admin Commands");
                sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin Reload ; Reloads files");
                if (sender instanceof  Player) {
                    sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin TpWorld <world> : Teleports you the world");
                }
                sender.sendMessage("");
                sender.sendMessage(PluginName() + " " + ChatColor.DARK_GREEN + "Ebucks Commands Commands");
                sender.sendMessage(PluginName() + " " + ChatColor.WHITE + "/BRP Admin Ebucks <player> add:set:remove <amount>; add,set and remove  Ebucks");

            }
            // The no-permission message is sent only when the sender has none of the permissions
            // checked above. A console sender with only BRP.JoinGame therefore gets no lines at
            // all.
            if (!sender.hasPermission("BRP.Admin*") && !sender.hasPermission("*") && !sender.isOp()
                    && !sender.hasPermission("BRP.JoinGame")) {
                sender.sendMessage(NoPermissionMessage() + "");
            }
        }
    }

}
