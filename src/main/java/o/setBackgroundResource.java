/*
 * A Closeable class with one class-wide HashMap cache, which clearCache empties for every user at
 * once.
 */
package o;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public final class setBackgroundResource implements Closeable {
    private static final Map cache = new HashMap<>();

    static void clearCache() {
        cache.clear();
    }

    @Override
    public final void close() {
        throw null;
    }
}
