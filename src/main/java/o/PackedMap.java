package o;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Immutable map whose keys and values alternate in one array: key i at slot 2i, its value at 2i+1.
 */
public final class PackedMap extends AbstractMap {
    final transient Object[] alternatingKeysAndValues;
    final transient int size;

    PackedMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    public static int sizeOf(PackedMap map) {
        return map.size;
    }

    public static Object[] keysAndValuesOf(PackedMap map) {
        return map.alternatingKeysAndValues;
    }

    @Override
    public final Set entrySet() {
        return new MapEntrySet(this, this.alternatingKeysAndValues, 0, this.size);
    }
}
