package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the keys of a map's entries; remove drops the entry from the map. For a multimap's key set
 * (owner set) remove also empties the key's values and takes them off the multimap's total.
 */
final class KeyIterator implements Iterator {
    private final Iterator entries;
    private MapKeySetView owner;
    private Map.Entry current;

    KeyIterator(Iterator entries) {
        this.entries = entries;
    }

    KeyIterator(MapKeySetView owner, Iterator entries) {
        this(entries);
        this.owner = owner;
    }

    public final boolean hasNext() {
        return entries.hasNext();
    }

    public final Object next() {
        current = (Map.Entry) entries.next();
        return current.getKey();
    }

    public final void remove() {
        entries.remove();
        if (owner != null) {
            Collection values = (Collection) current.getValue();
            owner.view.totalSize -= values.size();
            values.clear();
        }
    }
}
