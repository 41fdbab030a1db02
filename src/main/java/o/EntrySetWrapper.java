/*
 * Presents the entries of an AsMapView as a set: iteration walks the owner through
 * MapEntryIterator, membership is checked against the owner's backing map, and removal deletes the
 * entry's key from the owner's parent multimap.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

final class EntrySetWrapper extends MapViewEntrySet {
    final AsMapView owner;

    EntrySetWrapper(AsMapView asMap) {
        super();
        this.owner = asMap;
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(this.owner);
    }

    @Override
    public final boolean contains(Object o) {
        Collection entrySet = this.owner.map.entrySet();
        // Checked before the try, so a null entry set surfaces as an exception instead of being
        // read as not contained.
        Objects.requireNonNull(entrySet);
        try {
            return entrySet.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            // element of an unsupported type or null: not contained
        }
        return false;
    }

    @Override
    public final boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        MapBackedMultimap.removeKey(this.owner.parent, ((Map.Entry) o).getKey());
        return true;
    }

    @Override
    final Map map() {
        return this.owner;
    }
}
