// Stand-in for Minecraft 1.13.2's (NMS) DataWatcher: an entity's metadata values by index.
package net.minecraft.server.v1_13_R2;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    public <T> void set(DataWatcherObject<T> object, T value) {
        values.put(object.a(), value);
    }
}
