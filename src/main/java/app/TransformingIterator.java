/*
 * Iterator view that passes each element of a delegate through the subclass's transform. hasNext
 * and remove go straight to the delegate.
 */
package app;

import java.util.Iterator;

abstract class TransformingIterator<F, T> implements Iterator<T> {
    final Iterator<? extends F> delegate;

    abstract T transform(F f);

    TransformingIterator(Iterator<? extends F> it) {
        // Calling getClass throws NullPointerException at once for a null iterator.
        it.getClass();
        this.delegate = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final T next() {
        // transform runs lazily, once for each element returned.
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
