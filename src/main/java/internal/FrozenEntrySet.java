package internal;

import com.google.common.collect.UnmodifiableIterator;
import java.util.AbstractSet;
import java.util.Map;

/** Unmodifiable set of map entries; its list view (asList) is made once, by createList, and kept. */
abstract class FrozenEntrySet<K, V> extends AbstractSet<Map.Entry<K, V>> {
    private transient FrozenList<Map.Entry<K, V>> list;

    abstract FrozenList<Map.Entry<K, V>> createList();

    public abstract UnmodifiableIterator<Map.Entry<K, V>> readOnlyIterator();

    /** Copies the entries into dst from offset; returns the index after the last one. */
    abstract int copyInto(Object[] dst, int offset);

    final FrozenList<Map.Entry<K, V>> asList() {
        FrozenList<Map.Entry<K, V>> entries = this.list;
        return entries == null ? (this.list = createList()) : entries;
    }
}
