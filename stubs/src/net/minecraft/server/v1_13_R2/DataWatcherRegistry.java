// Stand-in for Minecraft 1.13.2's (NMS) DataWatcherRegistry: a is the byte kind, b the integer kind.
package net.minecraft.server.v1_13_R2;

public class DataWatcherRegistry {
    public static final DataWatcherSerializer<Byte> a = new DataWatcherSerializer<Byte>() {
    };
    public static final DataWatcherSerializer<Integer> b = new DataWatcherSerializer<Integer>() {
    };
}
