/*
 * Iterates a multimap's entries through its owner view's backing map. Each key is paired with its
 * value collection wrapped by the parent multimap. The iterator remembers the last collection
 * returned so that remove can drop the entry, subtract that collection's size from the parent's
 * total size, and clear it.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class MapEntryIterator implements Iterator {
    Collection currentValues;
    final Iterator entries;
    final AsMapView owner;

    MapEntryIterator(AsMapView view) {
        this.owner = view;
        this.entries = this.owner.map.entrySet().iterator();
    }

    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        // Kept so that remove knows which collection to empty and how much to subtract from the
        // total.
        this.currentValues = (Collection) entry.getValue();
        MapBackedMultimap actionMenuItemView = this.owner.parent;
        Object key = entry.getKey();
        // The returned entry is immutable; the value is the parent's wrapper around the raw
        // collection.
        return com.google.common.collect.Maps.immutableEntry(key, actionMenuItemView.wrapCollection(key, (Collection) entry.getValue()));
    }

    public final void remove() {
        boolean z;
        if (this.currentValues != null) {
            z = true;
        } else {
            z = false;
        }
        // The check fails when no collection is held, which is before the first next() or right
        // after a remove().
        Checks.checkState(z, (Object) "no calls to next() since the last call to remove()");
        this.entries.remove();
        // For example, removing a key with 3 values when the total is 10 sets the total to 7.
        MapBackedMultimap.setTotalSize(this.owner.parent, MapBackedMultimap.getTotalSize(this.owner.parent) - this.currentValues.size());
        this.currentValues.clear();
        // Clearing the field makes a second remove without a new next() fail the state check.
        this.currentValues = null;
    }
}
