package o;

import java.util.ListIterator;

/** Walks a TransformedList's delegate and gives each element through the list's transformer. */
final class TransformingListIterator implements ListIterator {
    private final TransformedList list;
    private final ListIterator backing;

    TransformingListIterator(TransformedList list, ListIterator backing) {
        this.list = list;
        this.backing = backing;
    }

    public boolean hasNext() {
        return this.backing.hasNext();
    }

    public Object next() {
        return this.list.transformer.transform(this.backing.next());
    }

    public boolean hasPrevious() {
        return this.backing.hasPrevious();
    }

    public Object previous() {
        return this.list.transformer.transform(this.backing.previous());
    }

    public int nextIndex() {
        return this.backing.nextIndex();
    }

    public int previousIndex() {
        return this.backing.previousIndex();
    }

    public void remove() {
        this.backing.remove();
    }

    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
