/*
 * Map lookups that return null or false when the map throws ClassCastException or
 * NullPointerException for the key.
 */
package o;

import java.util.Map;

public final class BaseMenuWrapper {

    static Object safeGet(Map map, Object key) {
        // Calling getClass makes a null map throw before the try block.
        map.getClass();
        try {
            return map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    static boolean safeContainsKey(Map map, Object key) {
        map.getClass();
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }
}
