package internal;

import java.util.AbstractList;

/**
 * Unmodifiable list: add, set and remove throw UnsupportedOperationException.
 */
abstract class FrozenList<E> extends AbstractList<E> {
    final com.google.common.collect.UnmodifiableIterator<E> iteratorFrom(int index) {
        return com.google.common.collect.Iterators.unmodifiableIterator(listIterator(index));
    }

    /** Copies the elements into dst from offset; returns the index after the last one. */
    int copyInto(Object[] dst, int offset) {
        for (int i = 0; i < size(); i++) {
            dst[offset + i] = get(i);
        }
        return offset + size();
    }
}
