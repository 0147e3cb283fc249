// Stand-in for ProtocolLib's com.comphenix.protocol.reflect.StructureModifier: the fields of one kind.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<TField> {
    private final Map<Integer, TField> fields = new HashMap<>();

    public TField read(int fieldIndex) {
        return fields.get(fieldIndex);
    }

    public StructureModifier<TField> write(int fieldIndex, TField value) {
        fields.put(fieldIndex, value);
        return this;
    }
}
