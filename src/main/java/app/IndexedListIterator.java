/*
 * Read-only, bidirectional list iterator over positions 0 to size, where subclasses supply
 * element(i). The cursor sits between elements: next reads at the cursor and then advances, while
 * previous steps back and then reads.
 */
package app;

import java.util.NoSuchElementException;
import o.ImmutableListIterator;
import o.Checks;

public abstract class IndexedListIterator extends ImmutableListIterator {
    private final int size;
    private int index;

    /**
     * The start index is checked against size before any field is set. A start equal to size puts
     * the cursor after the last element, so hasNext is false at once. For example, size 3 with
     * index 3 can only go backward.
     */
    protected IndexedListIterator(int size, int index) {
        Checks.checkPositionIndex(index, size, "index");
        this.size = size;
        this.index = index;
    }

    protected abstract Object element(int index);

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index;
        index = i + 1;
        return element(i);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        // Example: with the cursor at 2, previous sets it to 1 and returns element(1), so a
        // following next returns that same element again.
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = index - 1;
        index = i;
        return element(i);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start, so at position 0 there is no previous element.
        return index - 1;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }
}
