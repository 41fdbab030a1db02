package o;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered map under CommentedMap.
 */
public class BaseMap<K, V> extends LinkedHashMap<K, V> {
}
