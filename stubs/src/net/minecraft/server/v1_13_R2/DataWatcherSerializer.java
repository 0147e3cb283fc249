// Stand-in for Minecraft 1.13.2's (NMS) DataWatcherSerializer: the kind of a metadata value.
package net.minecraft.server.v1_13_R2;

public interface DataWatcherSerializer<T> {
}
