/*
 * Growable array of non-null objects whose backing array may be shared with another holder. While
 * shared is set, the next add copies the array before writing into it. When space runs out,
 * capacity grows by about half.
 */
package app;

import java.util.Arrays;

class ObjectArrayList extends BuilderBase {
    Object[] elements = new Object[4];
    /**
     * Set while the elements array may be referenced elsewhere; any copy made in ensureCapacity
     * clears it.
     */
    boolean shared;
    int size = 0;

    ObjectArrayList(int initialCapacity) {
    }

    private void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < i) {
            // Grow by half plus one, so a length of 4 becomes 7.
            int i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                // If that is still too small, use twice the highest power of two below the
                // requirement: needing 20 gives highestOneBit(19) = 16, so 32.
                int highestOneBit = Integer.highestOneBit(i - 1);
                i2 = highestOneBit + highestOneBit;
            }
            // Doubling a very large length overflows to a negative value, which is capped at
            // Integer.MAX_VALUE instead.
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, i2);
            this.shared = false;
        } else if (this.shared) {
            this.elements = objArr.clone();
            this.shared = false;
        }
    }

    public final ObjectArrayList add(Object obj) {
        // Nulls are rejected before any growth or copying takes place.
        if (obj == null) {
            throw new NullPointerException();
        }
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
        return this;
    }
}
