package o;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over indices 0..size-1; onTransact gives the element at an index. */
abstract class AbstractIndexedListIterator implements ListIterator<Object> {
    private final int size;
    private int position;

    AbstractIndexedListIterator(int size, int position) {
        com.google.common.base.Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    protected abstract Object onTransact(int i);

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return onTransact(this.position++);
    }

    public final int nextIndex() {
        return this.position;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return onTransact(--this.position);
    }

    public final int previousIndex() {
        return this.position - 1;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
