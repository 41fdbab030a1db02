/*
 * Read-through list view that applies a Transformer to each delegate element on access, without
 * copying. Size, emptiness, clearing and removal go straight to the delegate, so changes show in
 * both. Iteration wraps the delegate's list iterator in TransformingListIterator, and removed
 * elements are returned in transformed form.
 */
package o;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

final class TransformedList extends AbstractList implements RandomAccess, Serializable {
    final List delegate;
    final Transformer transformer;

    TransformedList(List list, Transformer transformer) {
        // A null list or transformer fails here with NullPointerException.
        list.getClass();
        this.delegate = list;
        transformer.getClass();
        this.transformer = transformer;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object get(int i) {
        return this.transformer.transform(this.delegate.get(i));
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new TransformingListIterator(this, this.delegate.listIterator(i));
    }

    @Override
    public final Object remove(int i) {
        return this.transformer.transform(this.delegate.remove(i));
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
