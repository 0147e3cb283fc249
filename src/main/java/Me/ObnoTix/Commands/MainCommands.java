/*
 * Dispatches the BRP / BattleRoyalPlus command to the non-admin and then the admin handler. Both
 * handlers share the static mainSubCommand flag: it is cleared on each call, and whichever handler
 * recognises args[0] sets it. If neither claims the first word, the sender gets the error message.
 */
package Me.ObnoTix.Commands;

import Me.ObnoTix.Commands.SubCommands.Admin;
import Me.ObnoTix.Commands.SubCommands.NonAdmin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import static Me.ObnoTix.Files.Names.ErrorInCommandMessage;

public class MainCommands implements CommandExecutor{

    /**
     * Set to true by NonAdmin or Admin once it owns args[0], and read afterwards to decide whether
     * the word was known.
     */
    public static boolean mainSubCommand = false;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The reset is needed because the flag is static and would otherwise keep the previous
        // command's result.
        mainSubCommand = false;
        if (cmd.getName().equalsIgnoreCase("BRP") || cmd.getName().equalsIgnoreCase("BattleRoyalPlus")) {
            NonAdmin nonAdmin = new NonAdmin(sender,args);
            Admin admin = new Admin(sender,args);
            if (args.length == 0) {
                sender.sendMessage(ErrorInCommandMessage() + "");
                // Returning false also makes Bukkit show the command's usage text.
                return false;
            }
            if (args.length >= 1) {
                if (!mainSubCommand) {
                    nonAdmin.nonAdminSubCommands();

                    admin.adminSubCommands();
                } else {
                    return true;
                }
                if (!mainSubCommand) {
                    sender.sendMessage(ErrorInCommandMessage() + "");
                    return false;
                } else {
                    return true;
                }
            } else {
                sender.sendMessage(ErrorInCommandMessage() + "");
                return false;

            }
        } else {
            return true;
        }
    }



}
