/*
 * Serializable holder for two handler maps keyed by TypeInfo, a concurrent cache and a small plain
 * map.
 */
package app;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerCache implements Serializable {
    private ConcurrentHashMap<TypeInfo, ValueHandler<Object>> cachedHandlers = new ConcurrentHashMap<>(64, 0.75f, 4);
    /**
     * This map has no synchronization of its own.
     */
    private HashMap<TypeInfo, ValueHandler<Object>> pendingHandlers = new HashMap<>(8);

    // Clears the second map before the cache is serialized.
    final Object writeReplace() {
        this.pendingHandlers.clear();
        // The cache itself, minus the cleared entries, is what gets written.
        return this;
    }
}
