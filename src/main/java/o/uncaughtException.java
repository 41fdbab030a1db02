/*
 * Passes the first 25 bytes, zero-padded if the input is shorter, to the superclass and returns
 * the full array from asInterface.
 */
package o;

import java.util.Arrays;

public final class uncaughtException extends startSupportActionModeFromWindow {
    private final byte[] bytes;

    @Override
    final byte[] asInterface() {
        return this.bytes;
    }

    public uncaughtException(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }
}
