/*
 * Private static HashMap whose only operation here is clear, which empties it.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class ModuleCache {
    private static final Map cache = new HashMap<>();

    static void clear() {
        cache.clear();
    }
}
