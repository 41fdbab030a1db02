/*
 * Collects booleans into a growable array and builds a copy trimmed to the written length; the
 * starting array's contents count as already written.
 */
package o;

import java.util.Arrays;

public final class BooleanArrayAccumulator extends ArrayAccumulator<boolean[]> {
    boolean[] buffer;
    int position;

    public BooleanArrayAccumulator(boolean[] zArr) {
        super();
        NullChecks.checkParameter(zArr, "");
        this.buffer = zArr;
        // The position starts at the input length, so a three-element start array gives position 3
        // and its values stay in the result.
        this.position = zArr.length;
        ensureCapacity(10);
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Grows to the larger of the request and double the current length: length 4 asked for 10
     * gives 10, and length 6 asked for 10 gives 12.
     */
    public final void ensureCapacity(int i) {
        boolean[] zArr = this.buffer;
        if (zArr.length < i) {
            int length = zArr.length << 1;
            if (i < length) {
                i = length;
            }
            boolean[] copyOf = Arrays.copyOf(zArr, i);
            NullChecks.checkResult(copyOf, "");
            this.buffer = copyOf;
        }
    }

    public final Object build() {
        boolean[] copyOf = Arrays.copyOf(this.buffer, this.position);
        NullChecks.checkResult(copyOf, "");
        return copyOf;
    }

}
