// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketListener.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Set;

import org.bukkit.plugin.Plugin;

public interface PacketListener {
    void onPacketSending(PacketEvent event);

    Set<PacketType> getSendingTypes();

    Plugin getPlugin();
}
