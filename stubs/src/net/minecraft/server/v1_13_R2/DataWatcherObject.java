// Stand-in for Minecraft 1.13.2's (NMS) DataWatcherObject: a metadata index with its kind.
package net.minecraft.server.v1_13_R2;

public class DataWatcherObject<T> {
    private final int index;

    public DataWatcherObject(int index, DataWatcherSerializer<T> serializer) {
        this.index = index;
    }

    public int a() {
        return index;
    }
}
