package app;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Entries of a MultimapAsMap with wrapped values; remove empties the key's values and lowers the total. */
final class AsMapIterator implements Iterator {
    final MultimapAsMap view;
    final Iterator entries;
    Collection current;

    AsMapIterator(MultimapAsMap view) {
        this.view = view;
        this.entries = view.submap.entrySet().iterator();
    }

    public boolean hasNext() {
        return this.entries.hasNext();
    }

    public Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        this.current = (Collection) entry.getValue();
        return com.google.common.collect.Maps.immutableEntry(entry.getKey(), this.view.multimap.wrapCollection(entry.getKey(), this.current));
    }

    public void remove() {
        com.google.common.base.Preconditions.checkState(this.current != null, "no calls to next() since the last call to remove()");
        this.entries.remove();
        this.view.multimap.totalSize -= this.current.size();
        this.current.clear();
        this.current = null;
    }
}
