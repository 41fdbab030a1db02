/*
 * Steps ints from first to last by step and yields last itself as the final value. An empty range
 * is marked at construction, and nextInt then throws NoSuchElementException.
 */
package o;
import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    private final int end;
    private boolean hasNext;
    private int next;
    private final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // The range is empty when first > last for a positive step, or first < last otherwise. In
        // that case next is set to last, so the first nextInt call hits the end check and throws.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        if (!z) {
            first = last;
        }
        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int current = this.next;
        // The iterator stops only when next equals end exactly. Example: 1, 7 with step 3 yields
        // 1, 4, 7, and then hasNext is false.
        if (current == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
            return current;
        }
        this.next = this.step + current;
        return current;
    }
}
