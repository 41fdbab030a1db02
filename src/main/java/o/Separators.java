/*
 * Serializable set of separator characters fixed at construction: ':' between key and value, and
 * ',' both between elements and between list items.
 */
package o;

import java.io.Serializable;

public final class Separators implements Serializable {
    final char elementSeparator;
    final char keyValueSeparator;
    final char listSeparator;

    public Separators() {
        this((byte) 0);
    }

    private Separators(byte b) {
        this.keyValueSeparator = ':';
        this.elementSeparator = ',';
        this.listSeparator = ',';
    }
}
