package app;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered map of the JSON tree; a zero flag refuses null values.
 */
public final class LinkedEntryMap<K, V> extends LinkedHashMap<K, V> {
    private final boolean allowNullValues;

    public LinkedEntryMap(byte allowNullValues) {
        this.allowNullValues = allowNullValues != 0;
    }

    @Override
    public V put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null && !this.allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
