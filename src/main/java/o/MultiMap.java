/*
 * Map interface whose keys can hold several values, read as a list or by index.
 */
package o;

import java.util.List;
import java.util.Map;

public interface MultiMap<K, V> extends Map<K, V> {
    List<V> getAll(Object obj);

    V getValue(Object obj, int i);

    int indexOf(Object obj);

    void addValue(K k, V v);
}
