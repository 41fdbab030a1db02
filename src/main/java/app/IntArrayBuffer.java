/*
 * Grows an int array on demand and returns a copy holding only the first size entries; size counts
 * the used slots, while data may be longer.
 */
package app;

import java.util.Arrays;
import o.NullChecks;

public final class IntArrayBuffer extends ArrayBuffer<int[]> {
    int[] data;
    int size;

    public IntArrayBuffer(int[] iArr) {
        NullChecks.checkParameter(iArr, "");
        this.data = iArr;
        this.size = iArr.length;
        // Reserves room for at least ten ints; a longer input array keeps its length.
        ensureCapacity(10);
    }

    @Override // app.ArrayBuffer
    public final int position() {
        return this.size;
    }

    @Override // app.ArrayBuffer
    public final void ensureCapacity(int i) {
        int[] iArr = this.data;
        if (iArr.length < i) {
            // The new length is the larger of double the old length and the request: 4 slots asked
            // for 5 gives 8, asked for 20 gives 20, and an empty array asked for 10 gives 10.
            int length = iArr.length << 1;
            if (i >= length) {
                length = i;
            }
            int[] copyOf = Arrays.copyOf(iArr, length);
            NullChecks.checkValue(copyOf, "");
            this.data = copyOf;
        }
    }

    @Override // app.ArrayBuffer
    public final Object build() {
        // Drops the spare capacity, so callers get exactly size elements.
        int[] copyOf = Arrays.copyOf(this.data, this.size);
        NullChecks.checkValue(copyOf, "");
        return copyOf;
    }
}
