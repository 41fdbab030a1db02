package o;

import java.util.Map;

/**
 * Map that can keep a comment for each key.
 */
interface CommentMap<K, V> extends Map<K, V> {
    String putComment(K key, String comment);
}
