/*
 * Keeps one NamedValue per string key: get returns the instance already stored for the key, or
 * creates and stores one the first time the key is seen.
 */
package o;

import java.util.HashMap;

public class ComputeValuesCache
{
    private static HashMap<String, NamedValue> cache;
    
    public static NamedValue get(final String s) {
        // Lookup and insert share one class-wide lock, so two threads asking for the same new key
        // get the same instance.
        synchronized (ComputeValuesCache.class) {
            NamedValue value;
            if ((value = ComputeValuesCache.cache.get(s)) == null) {
                value = new NamedValue(s);
                ComputeValuesCache.cache.put(s, value);
            }
            return value;
        }
    }
    
    static {
        ComputeValuesCache.cache = new HashMap<String, NamedValue>();
    }
}
