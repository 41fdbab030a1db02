package app;

import java.util.Iterator;
import java.util.Map;

/** Walks the values of a DelegatingMap's own entries; remove drops the entry. */
final class ValueIterator implements Iterator {
    private final Iterator entries;

    ValueIterator(DelegatingMap owner) {
        this.entries = owner.entrySet().iterator();
    }

    public boolean hasNext() {
        return this.entries.hasNext();
    }

    public Object next() {
        return ((Map.Entry) this.entries.next()).getValue();
    }

    public void remove() {
        this.entries.remove();
    }
}
