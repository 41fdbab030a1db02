/*
 * Records one key with two conflicting values and turns them into an IllegalArgumentException
 * naming both pairs.
 */
package app;

final class DuplicateEntry {
    DuplicateEntry(Object key, Object value, Object otherValue) {
        this.key = key;
        this.value = value;
        this.otherValue = otherValue;
    }

    private final Object key;
    private final Object value;
    private final Object otherValue;

    final IllegalArgumentException toException() {
        // String.valueOf renders a null part as "null", so any of the three fields may be null.
        String keyString = String.valueOf(this.key);
        String valueString = String.valueOf(this.value);
        String sameKeyString = String.valueOf(this.key);
        String otherValueString = String.valueOf(this.otherValue);
        // For key "a" with values 1 and 2 the message reads: Multiple entries with same key: a=1
        // and a=2.
        StringBuilder sb = new StringBuilder("Multiple entries with same key: ");
        sb.append(keyString);
        sb.append("=");
        sb.append(valueString);
        sb.append(" and ");
        sb.append(sameKeyString);
        sb.append("=");
        sb.append(otherValueString);
        return new IllegalArgumentException(sb.toString());
    }
}
