package core;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over the values of an iterator of map entries; remove goes to the entry iterator.
 */
final class ValueIterator implements Iterator {
    private final Iterator entries;

    ValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) this.entries.next()).getValue();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }
}
