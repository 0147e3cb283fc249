// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketContainer: a packet's fields by kind.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.util.List;

public class PacketContainer {
    private final PacketType type;
    private final StructureModifier<Integer> integers = new StructureModifier<>();
    private final StructureModifier<List<WrappedWatchableObject>> watchables = new StructureModifier<>();
    private final StructureModifier<WrappedDataWatcher> dataWatchers = new StructureModifier<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<Integer> getIntegers() {
        return integers;
    }

    public StructureModifier<List<WrappedWatchableObject>> getWatchableCollectionModifier() {
        return watchables;
    }

    public StructureModifier<WrappedDataWatcher> getDataWatcherModifier() {
        return dataWatchers;
    }
}
