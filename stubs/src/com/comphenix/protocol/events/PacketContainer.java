// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketContainer: a packet's fields by kind.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.util.List;
import java.util.stream.Collectors;

public class PacketContainer {
    private final PacketType type;
    private StructureModifier<Integer> integers = new StructureModifier<>();
    private StructureModifier<List<WrappedWatchableObject>> watchables = new StructureModifier<>();
    private StructureModifier<WrappedDataWatcher> dataWatchers = new StructureModifier<>();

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

    // A copy whose metadata entries and data watchers are copies too
    public PacketContainer deepClone() {
        // Entries and data watcher maps are new, but metadata values are shared, where
        // ProtocolLib's deepClone copies the whole packet.
        PacketContainer copy = new PacketContainer(type);
        copy.integers = integers.copy(value -> value);
        copy.watchables = watchables.copy(list -> list.stream()
                .map(entry -> new WrappedWatchableObject(entry.getIndex(), entry.getValue())).collect(Collectors.toList()));
        copy.dataWatchers = dataWatchers.copy(WrappedDataWatcher::deepClone);
        return copy;
    }
}
