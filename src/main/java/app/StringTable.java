/*
 * Static string-to-string lookup table backed by a HashMap.
 */
package app;

import java.util.HashMap;
import java.util.Map;

public final class StringTable
{
    private static final Map<String, String> values = new HashMap<String, String>();
    
    /**
     * Returns null for any key with no entry. A null key is allowed, because HashMap accepts one.
     */
    public static String lookup(final String s) {
        return StringTable.values.get(s);
    }
}
