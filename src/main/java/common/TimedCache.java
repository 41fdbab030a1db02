package common;

import java.io.Flushable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each value until its time to live has passed or it is released; flush flushes every
 * flushable value still held.
 */
final class TimedCache<K, V> implements ExpiringCache<K, V> {
    private final StorageListener listener;
    private final Map<K, V> values = new HashMap<>();
    private final Map<K, Long> expiry = new HashMap<>();

    TimedCache(StorageListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized V get(K key) {
        Long until = this.expiry.get(key);
        if (until != null && until < System.currentTimeMillis()) {
            release(key);
            return null;
        }
        return this.values.get(key);
    }

    @Override
    public synchronized void put(K key, V value, long ttl) {
        this.values.put(key, value);
        this.expiry.put(key, System.currentTimeMillis() + ttl);
    }

    @Override
    public synchronized void release(K key) {
        this.values.remove(key);
        this.expiry.remove(key);
    }

    @Override
    public synchronized void flush() throws IOException {
        for (V value : this.values.values()) {
            if (value instanceof Flushable) {
                ((Flushable) value).flush();
            }
        }
    }
}
