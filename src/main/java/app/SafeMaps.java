package app;

import java.util.Map;

/** Map look-ups that treat a key the map cannot hold (wrong type, null) as absent. */
final class SafeMaps {
    static boolean containsKey(Map map, Object key) {
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    static Object get(Map map, Object key) {
        try {
            return map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }
}
