/*
 * Keyed store of closeable values, each added with a size.
 */
package o;

import java.io.Closeable;
import java.io.IOException;

public interface CacheEntries<K, V extends Closeable> {
    void put(K key, V value, long size);

    V get(K key);

    void clear() throws IOException;

    void remove(K key);
}
