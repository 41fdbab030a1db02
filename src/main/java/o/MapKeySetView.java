/*
 * Presents the keys of a multimap's backing map as a set. Removing a key empties its value
 * collection and lowers the multimap's total value count by that collection's size. Iteration goes
 * through a KeyIterator over the map's entries, while equality, hashing and containsAll follow the
 * map's own key set.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class MapKeySetView extends MapKeySet {
    final MapBackedMultimap view;

    MapKeySetView(MapBackedMultimap instance, Map map) {
        super(map);
        this.view = instance;
    }

    public void clear() {
        // Clears by removing each element through this set's own iterator, not by clearing the map
        // directly.
        com.google.common.collect.Iterators.removeIf(iterator(), com.google.common.base.Predicates.alwaysTrue());
    }

    public boolean remove(Object o) {
        Collection collection = (Collection) this.map.remove(o);
        // An absent key returns false and leaves the total unchanged.
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        collection.clear();
        MapBackedMultimap.setTotalSize(this.view, MapBackedMultimap.getTotalSize(this.view) - size);
        // Returns true only if the key had at least one value; a key mapped to an empty collection
        // is removed but still reports false.
        return size > 0;
    }

    public Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    public boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    public boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    public int hashCode() {
        return this.map.keySet().hashCode();
    }
}
