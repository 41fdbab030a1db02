/*
 * A generic holder exposing an insertion-ordered map from string keys to values.
 */
package o;

import java.util.LinkedHashMap;

public final class OrderedStore<T> {

    public final LinkedHashMap<String, T> map;
    private final boolean sealed;

    public OrderedStore() {
        sealed = true;
        this.map = new LinkedHashMap<>();
    }
}
