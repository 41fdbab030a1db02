/*
 * Exposes the entries of an ImmutableMap as a fixed-size set. Iteration, read-only iteration and
 * copying all go through asList(), whose list comes from createList as a SetBackedList over this
 * set. size reports the count given at construction, while contains checks entries against the map
 * itself.
 */
package internal;

import java.util.Iterator;
import java.util.Map;

final class ArrayMapEntrySet<K, V> extends FrozenEntrySet<K, V> {
    private final transient com.google.common.collect.ImmutableMap<K, V> map;
    final transient Object[] array;
    final transient int size;

    // the offset argument is accepted but not stored
    ArrayMapEntrySet(com.google.common.collect.ImmutableMap<K, V> map, Object[] objArr, int i, int i2) {
        this.map = map;
        this.array = objArr;
        this.size = i2;
    }

    @Override
    public final Iterator iterator() {
        return asList().iteratorFrom(0);
    }

    @Override
    final int copyInto(Object[] objArr, int i) {
        return asList().copyInto(objArr, i);
    }

    @Override
    public final com.google.common.collect.UnmodifiableIterator<Map.Entry<K, V>> readOnlyIterator() {
        return asList().iteratorFrom(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // A null value never matches. Otherwise the entry (k, v) matches only when map.get(k)
        // equals v, so an entry whose key is absent from the map also fails.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    final FrozenList<Map.Entry<K, V>> createList() {
        return new SetBackedList(this);
    }
}
