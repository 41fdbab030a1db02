/*
 * Rejects map entries with a null key or value by throwing NullPointerException. The message shows
 * the entry, for example "null value in entry: k=null".
 */
package o;

import java.util.Objects;

final class CollectPreconditions {
    static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            Objects.toString(value);
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            String strValueOf = String.valueOf(key);
            throw new NullPointerException("null value in entry: " + strValueOf + "=null");
        }
    }
}
