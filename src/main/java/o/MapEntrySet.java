/*
 * Read-only set view of a PackedMap's entries. Its size is fixed by a constructor argument.
 * Membership checks ask the map directly, while iteration and copying into arrays go through
 * cached(), whose list comes from buildValue as a PairEntryList over the same map.
 */
package o;

import java.util.Iterator;
import java.util.Map;

/**
 * Immutable entry set view of a map.
 */
final class MapEntrySet extends AbstractItemSet {
    private transient final PackedMap map;

    private transient final Object[] elements;

    static Object[] getElements(MapEntrySet instance) {
        return instance.elements;
    }

    private transient final int size;

    static int getSize(MapEntrySet instance) {
        return instance.size;
    }

    MapEntrySet(PackedMap map, Object[] elements, int offset, int size) {
        this.map = map;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final com.google.common.collect.UnmodifiableIterator readOnlyIterator() {
        return this.cached().readOnlyListIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Object key = ((Map.Entry) obj).getKey();
            Object value = ((Map.Entry) obj).getValue();
            // A pair matches only when its value is non-null and equals the map's value for its
            // key, so an entry with a null value is never reported as contained.
            return value != null && value.equals(this.map.get(key));
        }

        return false;
    }

    @Override
    public final Iterator iterator() {
        return this.cached().readOnlyListIterator(0);
    }

    @Override
    final ImmutableObjectList buildValue() {
        // The list built here backs both iteration and copyIntoArray, so they see the entries in
        // the same order.
        return new PairEntryList(this.map);
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        return this.cached().copyIntoArray(dst, offset);
    }

    @Override
    public final int size() {
        // Returns the count given at construction, not one taken from the map or the elements
        // array.
        return this.size;
    }

}
