/*
 * A map that stores text comments beside its entries in a separate sorted map, created only when
 * first needed. Comment entries are keyed by the entry key's text plus a suffix, so clear, putAll
 * and remove can keep them in step with the entries.
 */
package o;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class CommentedMap<K, V> extends BaseMap<K, V> implements CommentedMapApi<K, V> {
    private SortedMap<String, Object> comments;

    /**
     * Builds the key's text, then ";#;", then the prefix, so key "x" keeps its comment under
     * "x;#;comment"; keys with the same text, such as 1 and "1", share comments.
     */
    private static String commentKey(final String prefix, final Object key) {
        return new StringBuilder().append(String.valueOf(key)).append(";#;").append(prefix).toString();
    }

    /**
     * Returns null when no comment has ever been set, or none exists for this key.
     */
    @Override
    public final String getComment(final Object key) {
        final SortedMap map = this.comments;
        return (String) (map == null ? null : map.get(commentKey("comment", key)));
    }

    /**
     * Returns the key's previous comment, or null if it had none.
     */
    @Override
    public final String setComment(K key, final String value) {
        if (this.comments == null) {
            this.comments = new TreeMap();
        }
        return (String) this.comments.put(commentKey("comment", key), value);
    }

    @Override
    public void clear() {
        super.clear();
        final SortedMap<String, Object> sortedMap = this.comments;
        if (sortedMap != null) {
            sortedMap.clear();
        }
    }

    /**
     * Comments are copied only when the source is also a CommentedMap, and they overwrite any
     * comment already held for the same key text.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        super.putAll(map);
        if (map instanceof CommentedMap) {
            SortedMap<String, Object> sortedMap = ((CommentedMap<K, V>) map).comments;
            if (sortedMap != null) {
                if (this.comments == null) {
                    this.comments = new TreeMap();
                }
                this.comments.putAll(sortedMap);
            }
        }
    }

    @Override
    public V remove(final Object obj) {
        V v = super.remove(obj);
        final SortedMap<String, Object> sortedMap = this.comments;
        if (sortedMap != null) {
            // drops every comment entry stored for the removed key
            sortedMap.subMap(commentKey("", obj), commentKey("zzzzzzzzzzzzzzzzzzzzzz", obj)).clear();
        }
        return v;
    }
}
