// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedDataWatcher: entity metadata by index.
package com.comphenix.protocol.wrappers;

import java.util.HashMap;
import java.util.Map;

public class WrappedDataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    public boolean hasIndex(int index) {
        return values.containsKey(index);
    }

    public Byte getByte(int index) {
        return (Byte) values.get(index);
    }

    public void setObject(int index, Object value) {
        values.put(index, value);
    }

    public WrappedDataWatcher deepClone() {
        WrappedDataWatcher copy = new WrappedDataWatcher();
        copy.values.putAll(values);
        return copy;
    }
}
