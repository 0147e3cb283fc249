// Stand-in for ProtocolLib's com.comphenix.protocol.reflect.StructureModifier: the fields of one kind.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class StructureModifier<TField> {
    private final Map<Integer, TField> fields = new HashMap<>();

    public TField read(int fieldIndex) {
        return fields.get(fieldIndex);
    }

    public StructureModifier<TField> write(int fieldIndex, TField value) {
        fields.put(fieldIndex, value);
        return this;
    }

    // The same fields, each value copied by the copier
    public StructureModifier<TField> copy(UnaryOperator<TField> copier) {
        StructureModifier<TField> copy = new StructureModifier<>();
        fields.forEach((index, value) -> copy.fields.put(index, copier.apply(value)));
        return copy;
    }
}
