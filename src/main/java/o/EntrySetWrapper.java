package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

final class EntrySetWrapper extends MapEntrySet {
    final AsMapView owner;

    EntrySetWrapper(AsMapView asMap) {
        super();
        this.owner = asMap;
    }

    @Override
    public final Iterator iterator() {
        return new AsMapEntryIterator(this.owner);
    }

    @Override
    public final boolean contains(Object o) {
        Collection entrySet = this.owner.submap.entrySet();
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
        // The cast holds because contains returned true for o.
        MapBackedMultimap.removeValuesForKey(this.owner.multimap, ((Map.Entry) o).getKey());
        return true;
    }

    @Override
    final Map map() {
        return this.owner;
    }
}
