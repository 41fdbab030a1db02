/*
 * Read-only list iterator that wraps another ListIterator. It forwards position queries and passes
 * elements from previous through transform. add and set always throw
 * UnsupportedOperationException.
 */
package app;

import java.util.ListIterator;

abstract class TransformingListIterator extends TransformingIterator implements ListIterator {
    /**
     * The delegate has to be a ListIterator, because each backward or index method here casts it
     * back to one.
     */
    TransformingListIterator(ListIterator listIterator) {
        super(listIterator);
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        // Indices come straight from the delegate, since transform maps one element per call and
        // does not shift positions.
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        // Moves the wrapped cursor back one step and returns the transformed element, not the raw
        // one.
        return transform(((ListIterator) delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
