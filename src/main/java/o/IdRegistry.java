/*
 * Holds one lazily created shared instance and adds a colon-prefix helper for identifier strings.
 */
package o;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IdRegistry {
    private static IdRegistry instance;
    private String name;
    private final Set<Object> pending = Collections.newSetFromMap(new ConcurrentHashMap());

    public static IdRegistry getInstance() {
        IdRegistry result;
        // Locking on the class means concurrent first calls still create a single instance.
        synchronized (IdRegistry.class) {
            if (instance == null) {
                instance = new IdRegistry();
            }
            result = instance;
        }
        return result;
    }

    public final String getPreviousFrameID() {
        synchronized (this) {
        }
        return null;
    }

    // Prepends "c:" unless the value is null or already carries a prefix.
    public static String withPrefix(String str) {
        // For example, "abc" becomes "c:abc", while "x:abc" and null are returned unchanged.
        return (str == null || str.contains(":")) ? str : "c:".concat(str);
    }
}
