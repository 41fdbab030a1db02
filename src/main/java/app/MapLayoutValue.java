/*
 * Layout value carrying a non-null map from Double keys to strings.
 */
package app;

import java.util.Map;

public final class MapLayoutValue extends LayoutValue {
    public final Map<Double, String> map;

    public MapLayoutValue(Map<Double, String> map) {
        super(null);
        if (map != null) {
            this.map = map;
            return;
        }
        throw new NullPointerException(String.valueOf(""));
    }
}
