// Stand-in for ProtocolLib's com.comphenix.protocol.PacketType: the packet types the plugin listens to.
package com.comphenix.protocol;

public class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    /**
     * Gives only the bare name; ProtocolLib's PacketType builds a longer text that also names its
     * protocol and sender.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class Play {
        public static class Server {
            public static final PacketType NAMED_SOUND_EFFECT = new PacketType("NAMED_SOUND_EFFECT");
            public static final PacketType ENTITY_METADATA = new PacketType("ENTITY_METADATA");
            public static final PacketType NAMED_ENTITY_SPAWN = new PacketType("NAMED_ENTITY_SPAWN");
        }
    }
}
