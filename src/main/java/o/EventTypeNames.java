/*
 * Maps an event bit mask to the name of one category whose bit it contains. A mask of 0, or one
 * with no known bit, gives an empty string.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class EventTypeNames {
    private static final Map<String, Integer> NAMES;

    static {
        HashMap hashMap = new HashMap();
        NAMES = hashMap;
        hashMap.put("ALL", 0);
        NAMES.put("QUEUE", 1);
        NAMES.put("API", 2);
        NAMES.put("LIFECYCLE", 4);
        NAMES.put("ACCESSIBILITY", 8);
        NAMES.put("SERIAL", 16);
        NAMES.put("CONTROL", 32);
        NAMES.put("NETWORK", 64);
    }

    public static String nameFor(int eventMask) {
        if (eventMask == 0) {
            return "";
        }
        // ALL maps to 0 and so never matches. For a single bit, such as 64, the result is
        // "NETWORK". For a mask with several bits, such as 3, the result depends on HashMap
        // iteration order.
        for (Map.Entry<String, Integer> entry : NAMES.entrySet()) {
            if ((entry.getValue().intValue() & eventMask) != 0) {
                return entry.getKey();
            }
        }
        return "";
    }
}
