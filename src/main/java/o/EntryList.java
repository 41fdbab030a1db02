/*
 * Shows a PackedMap's entries as an immutable list view, reading the map's backing array on every
 * call instead of copying it.
 */
package o;

import java.util.AbstractMap;

final class EntryList extends ImmutableObjectList {
    final PackedMap source;

    EntryList(PackedMap map) {
        super();
        this.source = map;
    }

    /**
     * Entry i pairs slots 2i and 2i+1; for i = 3 the key is slot 6 and the value slot 7, after the
     * index is checked against the map size.
     */
    @Override
    public final Object get(int i) {
        Checks.checkElementIndex(i, PackedMap.sizeOf(this.source), "index");
        // keys and values alternate in the backing array
        return new AbstractMap.SimpleImmutableEntry(PackedMap.keysAndValuesOf(this.source)[i + i], PackedMap.keysAndValuesOf(this.source)[i + i + 1]);
    }

    @Override
    public final int size() {
        return PackedMap.sizeOf(this.source);
    }
}
