// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolLibrary: the manager passes each packet the
// server sends to a player through the listeners of its type, and delivers it, or the packet a listener
// put in its place, unless one cancels it.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ProtocolLibrary {
    private static final ProtocolManager manager = new ProtocolManager() {
        private final List<PacketListener> listeners = new ArrayList<>();

        @Override
        public void addPacketListener(PacketListener listener) {
            listeners.add(listener);
        }

        @Override
        public void sendServerPacket(Player receiver, PacketContainer packet) {
            PacketEvent event = new PacketEvent(packet, receiver);
            for (PacketListener listener : listeners) {
                if (listener.getSendingTypes().contains(packet.getType()) && listener.getPlugin().isEnabled()) {
                    listener.onPacketSending(event);
                }
            }
            if (!event.isCancelled()) {
                ((CraftPlayer) receiver).getPackets().add(event.getPacket());
            }
        }
    };

    public static ProtocolManager getProtocolManager() {
        return manager;
    }
}
