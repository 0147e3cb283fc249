// Stand-in for ProtocolLib's plugin class: the stand-in server enables it under the name ProtocolLib.
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolLib extends JavaPlugin {
}
