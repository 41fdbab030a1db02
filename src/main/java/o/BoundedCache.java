/*
 * LruCache capped at size 10, which with the default sizeOf means ten entries.
 */
package o;

import androidx.collection.LruCache;

public final class BoundedCache extends LruCache {
    public BoundedCache() {
        super(10);
    }
}
