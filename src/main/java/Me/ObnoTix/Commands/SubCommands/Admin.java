/*
 * Handles "/BRP Admin <sub> ..." for senders that have BRP.Admin.*, the * permission or operator
 * status. It claims the command through the shared mainSubCommand flag, offers the arguments to
 * each sub-command handler, and reports an error when none of them recognises args[1].
 */
package Me.ObnoTix.Commands.SubCommands;

import Me.ObnoTix.Commands.SubCommands.ArenaCommands.CreateArena;
import Me.ObnoTix.Commands.SubCommands.ArenaCommands.DeleteArena;
import Me.ObnoTix.Commands.SubCommands.ArenaCommands.RandomSpawn;
import Me.ObnoTix.Commands.SubCommands.ArenaCommands.setMidPoint;
import Me.ObnoTix.Commands.SubCommands.Economy.EBucks;
import Me.ObnoTix.Commands.SubCommands.Files.Reload;
import Me.ObnoTix.Commands.SubCommands.LobbyCommands.CreateLobby;
import Me.ObnoTix.Commands.SubCommands.LobbyCommands.DeleteLobby;
import Me.ObnoTix.Commands.SubCommands.LobbyCommands.setLobbySpawn;
import Me.ObnoTix.Commands.SubCommands.WorldManipulation.tpWorld;

import org.bukkit.command.CommandSender;

import static Me.ObnoTix.Commands.MainCommands.mainSubCommand;
import static Me.ObnoTix.Files.Names.ErrorInCommandMessage;
import static Me.ObnoTix.Files.Names.NoPermissionMessage;

public class Admin {
    private CommandSender sender;
    private String[] args;

    public Admin(CommandSender sender,String[] args) {
        this.sender = sender;
        this.args =args;
    }

    public void adminSubCommands() {
        // This only runs if NonAdmin did not already claim the first word. The flag is set before
        // the permission check, so a refused Admin call still counts as handled and MainCommands
        // sends no second error.
        if (!mainSubCommand && args[0].equalsIgnoreCase("Admin")) {
            mainSubCommand = true;
            if (sender.hasPermission("BRP.Admin.*") || sender.hasPermission("*") || sender.isOp()) {

                // Each handler reads args[1], so at least two words are needed before any of them
                // is called.
                if (args.length > 1) {
                    boolean foundCommand = false;
                    if (!foundCommand) {
                        // The |= operator does not short-circuit, so every handler is called. Each
                        // returns true only when args[1] is its own name, and then handles the
                        // call fully, including its own error messages.
                        foundCommand |= CreateArena.Command(sender, args);
                        foundCommand |= DeleteArena.Command(sender, args);
                        foundCommand |= RandomSpawn.Command(sender, args);
                        foundCommand |= setMidPoint.Command(sender,args);
                        foundCommand |= EBucks.Command(sender,args);
                        foundCommand |= CreateLobby.Command(sender,args);
                        foundCommand |= DeleteLobby.Command(sender,args);
                        foundCommand |= setLobbySpawn.Command(sender,args);
                        foundCommand |= Reload.Command(sender,args);
                        foundCommand |= tpWorld.Command(sender,args);
                        foundCommand |= Glowing.Command(sender, args);

                    }

                    if (!foundCommand) {
                        sender.sendMessage(ErrorInCommandMessage() + "");
                    }
                } else {
                    sender.sendMessage(ErrorInCommandMessage() + "");
                }
            } else {
                sender.sendMessage(NoPermissionMessage() + "");

            }
        }

    }

}
