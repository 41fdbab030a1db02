/*
 * Appends elements to the contents array inherited from ArrayBuilder, which starts with a capacity
 * of 4. On build, the array is passed to ReadOnlyList.fromArray without copying. The shared flag
 * records that the array has been handed out, so the next add writes to a fresh copy.
 */
package o;

import java.util.Arrays;

public final class ReadOnlyListBuilder extends ArrayBuilder {

    public ReadOnlyListBuilder() {
        super(4);
    }

    public final ReadOnlyListBuilder add(Object element) {
        // Calling getClass makes a null element throw NullPointerException.
        element.getClass();
        int newCapacity = size + 1;
        Object[] contents = this.contents;
        int capacity = contents.length;
        if (capacity < newCapacity) {
            // Capacity grows by half plus one; for example, a full array of 4 grows to 7.
            int newCapacity2 = (capacity + (capacity >> 1)) + 1;
            if (newCapacity2 < newCapacity) {
                int highestOneBit = Integer.highestOneBit(size);
                newCapacity2 = (highestOneBit + highestOneBit);
            }
            // A capacity that overflows the int range comes out negative and is clamped to
            // Integer.MAX_VALUE.
            if (newCapacity2 < 0) {
                newCapacity2 = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(contents, newCapacity2);
            shared = false;
        } else if (shared) {
            this.contents = contents.clone();
            shared = false;
        }
        Object[] contents2 = this.contents;
        int i = size;
        size = i + 1;
        contents2[i] = element;
        return this;
    }

    // The built list shares the array, so the next add copies it first
    public final ReadOnlyList build() {
        shared = true;
        return ReadOnlyList.fromArray(contents, size);
    }
}
