package core;

import java.io.Closeable;
import java.io.IOException;

/** Keyed closeable resources that callers acquire and release; closeAll closes every one. */
public interface ResourceStore<K, V extends Closeable> {
    void put(K key, V resource, long maxIdle);

    V acquire(K key);

    void release(K key);

    void closeAll() throws IOException;
}
