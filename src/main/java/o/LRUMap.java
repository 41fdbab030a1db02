package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most maxEntries entries, dropping the least recently used. */
public class LRUMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxEntries;

    public LRUMap(int initialEntries, int maxEntries) {
        super(initialEntries, 0.8f, true);
        this.maxEntries = maxEntries;
    }

    /** The entries, read directly. */
    public final Map<K, V> map = this;

    public V asBinder(K key, V value) {
        return put(key, value);
    }

    /** Stores value unless key already has one. */
    public V read(K key, V value) {
        return putIfAbsent(key, value);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > this.maxEntries;
    }
}
