/*
 * A string-to-string map that also keeps per-key comments through CommentedMap, and whose put
 * accepts any object and stores its text form.
 */
package o;

import java.util.regex.Pattern;

public class BasicOptionMap extends CommentedMap<String, String> implements StringConvertingMap {
    private final boolean frozen;

    static {
        Pattern.compile("(?<!\\\\)\\$\\{(([^\\[\\}]+)(\\[([0-9]+)\\])?)\\}");
    }

    public BasicOptionMap() {
        this((byte) 0);
    }

    private BasicOptionMap(byte b) {
        this.frozen = false;
    }

    /**
     * Null stays null instead of becoming "null"; any other non-string goes through
     * String.valueOf, so put("n", 42) stores "42".
     */
    @Override
    public final String put(final String key, final Object value) {
        String newValue;
        if (value == null) {
            newValue = null;
        } else if (value instanceof String) {
            newValue = (String) value;
        } else {
            newValue = String.valueOf(value);
        }
        return super.put(key, newValue);
    }
}
