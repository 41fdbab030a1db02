package o;

import java.util.Iterator;
import java.util.Map;

/**
 * Immutable entry set view of a map.
 */
final class MapEntrySet extends BaseCollection {
    private transient final MapDelegate map;

    private transient final Object[] elements;

    static Object[] getElements(MapEntrySet instance) {
        return instance.elements;
    }

    private transient final int size;

    static int getSize(MapEntrySet instance) {
        return instance.size;
    }

    MapEntrySet(MapDelegate map, Object[] elements, int offset, int size) {
        this.map = map;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        // Both iterators start at index 0 of the entry view.
        return this.getEntryView().listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Object key = ((Map.Entry) obj).getKey();
            Object value = ((Map.Entry) obj).getValue();
            // An entry matches only if its value is non-null and equals the map's value for its
            // key, so entries holding null are never reported as contained.
            return value != null && value.equals(this.map.get(key));
        }

        return false;
    }

    @Override
    public final Iterator iterator() {
        return this.getEntryView().listIterator(0);
    }

    @Override
    final EntryView createEntryView() {
        return new EntryViewImpl(this);
    }

    @Override
    final int copyInto(Object[] dst, int offset) {
        return this.getEntryView().copyInto(dst, 0);
    }

    @Override
    public final int size() {
        return this.size;
    }

}
