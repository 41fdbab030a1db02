package o;

import java.util.Iterator;
import java.util.Map;

/** Iterates the keys of a map's entries; remove drops the entry from the map. */
final class KeyIterator implements Iterator {
    private final Iterator entries;

    KeyIterator(Iterator entries) {
        this.entries = entries;
    }

    public final boolean hasNext() {
        return entries.hasNext();
    }

    public final Object next() {
        return ((Map.Entry) entries.next()).getKey();
    }

    public final void remove() {
        entries.remove();
    }
}
