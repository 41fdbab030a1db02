/*
 * Static map helpers: freeze an app.Oscillator map in place, size a hash map for an expected entry
 * count, and copy a map's first entry into an immutable singleton map.
 */
package o;

import java.util.Collections;
import java.util.Map;

public class MapFunctions extends app.MapFunctionsBase {
  public static final <K, V> java.util.Map<K, V> asReadOnly(java.util.Map<K, V> map) {
    KotlinIntrinsics.checkParameter(map, "");
    // The map must be an app.Oscillator, or the cast fails; freezing twice throws, and the same
    // instance is returned, not a copy.
    app.Oscillator oscillator = (app.Oscillator) map;
    if (oscillator.readOnly)
        throw new UnsupportedOperationException();
    oscillator.readOnly = true;
    return (java.util.Map) oscillator;
  }

  // Capacity that keeps the given number of entries under a 0.75 load factor.
  public static final int hashMapCapacity(int i) {
        // Negative counts come back unchanged; 0..2 give i + 1; 12 gives 12 / 0.75 + 1 = 17; from
        // 2^30 upward the result is Integer.MAX_VALUE.
        if (i >= 0) {
            if (i < 3) {
                i++;
            } else if (i < 1073741824) {
                i = (int) ((float) i / 0.75F + 1.0F);
            } else {
                i = Integer.MAX_VALUE;
            }
        }
    return i;
  }

  public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
    KotlinIntrinsics.checkParameter(map, "");
    // Only the first entry the iterator yields is kept; an empty map makes next() throw
    // NoSuchElementException.
    Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
    Map<K, V> singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
    KotlinIntrinsics.checkValue(singletonMap, "");
    return singletonMap;
  }
}
