package o;

import java.util.Iterator;

/**
 * Iterator that passes each element of another iterator through transform.
 */
abstract class TransformingIterator implements Iterator {
    final Iterator delegate;

    TransformingIterator(Iterator it) {
        it.getClass();
        this.delegate = it;
    }

    abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
