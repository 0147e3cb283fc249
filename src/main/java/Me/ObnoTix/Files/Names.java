/*
 * Supplies display strings read from Names.yml. Every getter reads its key from one static
 * FileSetup on each call and passes the value through replacer, which turns '&' color codes into
 * the '§' formatting sign. Most message getters put PluginName() and a space in front of their
 * text, so the configured prefix shows on each chat message.
 */
package Me.ObnoTix.Files;

public class Names {

    /**
     * Created once, when the class is first used, and shared by all getters.
     */
    private static FileSetup Names = new FileSetup("Names.yml");

    /**
     * Replaces every '&', so "&aReady" becomes "§aReady". The argument must not be null, because
     * contains is called on it.
     */
    private static String replacer(String string) {
        if (string.contains("&")) {
            string = string.replace("&", "§");
        }
        return string;
    }

    public static String PluginName() {
        return replacer(Names.getFile().getString("Plugin Name"));
    }

    public static String PickAxeName() {
        return replacer(Names.getFile().getString("PickAxe Name"));
    }

    public static String WallName() {
        return replacer(Names.getFile().getString("Wall Name"));
    }

    public static String FloorName() {
        return replacer(Names.getFile().getString("Floor Name"));
    }

    public static String StairsName() {
        return replacer(Names.getFile().getString("Stairs Name"));
    }

    public static String SpaceName() {
        return replacer(Names.getFile().getString("Space Name"));
    }

    public static String MaterialOne() {
        return replacer(Names.getFile().getString("Material one"));
    }

    public static String MaterialTwo() {
        return replacer(Names.getFile().getString("Material two"));
    }

    public static String MaterialThree() {
        return replacer(Names.getFile().getString("Material three"));
    }

    public static String SpectatingNoChatMessage() {
        // PluginName() has already been converted, and running replacer again on the whole string
        // leaves it unchanged. If getString gives null, the concatenation produces the text "null"
        // instead of a null reference.
        return replacer(PluginName() + " " + Names.getFile().getString("Spectating No Chat Message"));
    }

    public static String WinMessage() {
        return replacer(Names.getFile().getString("Win Message"));
    }

    public static String GameStartTitle() {
        return replacer(Names.getFile().getString("Game Start Title"));
    }

    public static String GameStartSubTitle() {
        // Adds a leading space but, unlike the message getters, no plugin-name prefix.
        return replacer(" " + Names.getFile().getString("Game Start SubTitle"));
    }

    public static String GameCounterMessage() {
        // Same pattern as the subtitle: a leading space and no plugin-name prefix.
        return replacer(" " + Names.getFile().getString("Game Counter Message"));
    }

    public static String NotEnoughPlayersMessage() {
        return replacer(PluginName() + " " + Names.getFile().getString("Not Enough Players Message"));
    }

    public static String AllReadyInQueueMessage() {
        return replacer(PluginName() + " " + Names.getFile().getString("All Ready In Queue Message"));
    }

    public static String AddToQueueMessage() {
        return replacer(PluginName() + " " + Names.getFile().getString("Add To Queue Message"));
    }

    public static String ErrorInCommandMessage() {
        return replacer(PluginName() + " " + Names.getFile().getString("Error In Command Message"));
    }

    public static String NoPermissionMessage() {
        return replacer(PluginName() + " " + Names.getFile().getString("No Permission Message"));
    }

}
