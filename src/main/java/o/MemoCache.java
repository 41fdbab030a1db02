/*
 * Memoizes create per key under the map's lock: the first get for a key builds and stores the
 * value, and later gets return it. Because of containsKey, a null result is cached too.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoCache<K, V> {
    private final Map cache = new HashMap();

    protected abstract V create(K k);

    public V get(K k) {
        synchronized (this.cache) {
            if (this.cache.containsKey(k)) {
                return (V) this.cache.get(k);
            }
            V create = create(k);
            this.cache.put(k, create);
            return create;
        }
    }
}
