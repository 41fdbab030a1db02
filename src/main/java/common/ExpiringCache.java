package common;

import java.io.IOException;

/**
 * A cache whose entries live for a given time.
 */
interface ExpiringCache<K, V> {
    V get(K key);

    void put(K key, V value, long ttl);

    void release(K key);

    void flush() throws IOException;
}
