/*
 * Read-only list view over a PackedMap; each get builds a new immutable entry from the map's
 * shared array and size.
 */
package o;

import java.util.AbstractMap;

// Lists the entries of a map stored as alternating keys and values.
final class PairEntryList extends ImmutableObjectList {
    final PackedMap source;

    PairEntryList(PackedMap map) {
        super();
        source = map;
    }

    public final Object get(int i) {
        Checks.checkElementIndex(i, source.size, "index");
        PackedMap map = source;
        // Index i maps to slots 2i and 2i+1, so entry 2 reads slots 4 and 5.
        Object obj = map.alternatingKeysAndValues[i << 1];
        // getClass() throws if the key slot, or below the value slot, is null.
        obj.getClass();
        Object obj2 = map.alternatingKeysAndValues[(i << 1) + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    public final int size() {
        return source.size;
    }
}
