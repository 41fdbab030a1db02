package o;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Iterator of a KeyedCollectionView: removes and adds keep the multimap's total size and map in step. */
final class TrackedListIterator implements ListIterator {
    final KeyedCollectionView view;
    final Collection original;
    final Iterator iterator;

    TrackedListIterator(KeyedCollectionView view) {
        this.view = view;
        this.original = view.delegate;
        this.iterator = this.original instanceof List ? ((List) this.original).listIterator() : this.original.iterator();
    }

    TrackedListIterator(KeyedCollectionView view, int index) {
        this.view = view;
        this.original = view.delegate;
        this.iterator = ((List) this.original).listIterator(index);
    }

    /** Fails once the view's collection was replaced under this iterator. */
    private ListIterator list() {
        this.view.refreshIfEmpty();
        if (this.view.delegate != this.original) {
            throw new ConcurrentModificationException();
        }
        return this.iterator instanceof ListIterator ? (ListIterator) this.iterator : null;
    }

    public boolean hasNext() {
        list();
        return this.iterator.hasNext();
    }

    public Object next() {
        list();
        return this.iterator.next();
    }

    public void remove() {
        this.iterator.remove();
        this.view.multimap.totalSize--;
        this.view.removeIfEmpty();
    }

    public boolean hasPrevious() {
        return list().hasPrevious();
    }

    public Object previous() {
        return list().previous();
    }

    public int nextIndex() {
        return list().nextIndex();
    }

    public int previousIndex() {
        return list().previousIndex();
    }

    public void set(Object value) {
        list().set(value);
    }

    public void add(Object value) {
        boolean wasEmpty = this.view.isEmpty();
        list().add(value);
        this.view.multimap.totalSize++;
        if (wasEmpty) {
            this.view.addToMap();
        }
    }
}
