/*
 * Char-array implementation of GrowableArray: a backing buffer plus a logical size, where build()
 * returns a copy trimmed to size.
 */
package app;

import java.util.Arrays;

public final class GrowableCharArray extends GrowableArray<char[]> {
    char[] buffer;
    int size;

    public GrowableCharArray(char[] chars) {
        if (chars == null) {
            throw new NullPointerException(String.valueOf(""));
        }
        this.buffer = chars;
        // The size starts at the full input length, so every passed char counts as content. The
        // following ensureCapacity(10) only enlarges the buffer.
        this.size = chars.length;
        ensureCapacity(10);
    }

    @Override // app.GrowableArray
    public final int length() {
        return this.size;
    }

    @Override // app.GrowableArray
    public final Object build() {
        char[] copyOf = Arrays.copyOf(this.buffer, this.size);
        if (copyOf == null) {
            throw new NullPointerException(String.valueOf(""));
        }
        return copyOf;
    }

    @Override // app.GrowableArray
    public final void ensureCapacity(int i) {
        char[] chars = this.buffer;
        if (chars.length < i) {
            int length = chars.length << 1;
            if (i >= length) {
                length = i;
            }
            char[] copyOf = Arrays.copyOf(chars, length);
            if (copyOf == null) {
                throw new NullPointerException(String.valueOf(""));
            }
            this.buffer = copyOf;
        }
    }
}
