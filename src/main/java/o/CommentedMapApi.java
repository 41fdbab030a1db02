/*
 * A Map that can also hold one text comment per key, read with getComment and written with
 * setComment.
 */
package o;

import java.util.Map;

public interface CommentedMapApi<K, V> extends Map<K, V> {
    String getComment(final Object comment);

    String setComment(K comment, final String value);
}
