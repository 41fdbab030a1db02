/*
 * Presents a PackedMap's entries as an immutable list of key-value pairs. Each get reads directly
 * from the map's flat array, so the list stores nothing itself.
 */
package app;

import java.util.AbstractMap;
import o.Checks;
import o.PackedMap;

final class MenuEntryList extends ImmutableListBase {
    final PackedMap popup;

    MenuEntryList(PackedMap packedMap) {
        this.popup = packedMap;
    }

    @Override // app.ImmutableListBase
    public final Object get(int i) {
        AbstractMap.SimpleImmutableEntry simpleImmutableEntry;
        // The index is checked against the entry count before the array is read; for example,
        // entry 2 reads slots 4 and 5.
        Checks.checkElementIndex(i, PackedMap.sizeOf(this.popup), "index");
        PackedMap packedMap = this.popup;
        // Keys and values are stored alternately in one array.
        Object obj = PackedMap.keysAndValuesOf(packedMap)[i + i];
        // getClass forces a NullPointerException if a slot holds null.
        obj.getClass();
        Object obj2 = PackedMap.keysAndValuesOf(packedMap)[i + i + 1];
        obj2.getClass();
        simpleImmutableEntry = new AbstractMap.SimpleImmutableEntry(obj, obj2);
        return simpleImmutableEntry;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return PackedMap.sizeOf(this.popup);
    }
}
