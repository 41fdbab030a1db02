/*
 * Presents the keys of a backing Map as a live Set. Size, emptiness, membership, clearing and
 * removal all read or change the map directly, and iteration wraps the map's entry iterator in
 * KeyIterator.
 */
package o;

import java.util.Iterator;
import java.util.Map;

class MapKeySet extends java.util.AbstractSet {
    final Map map;

    MapKeySet(Map map) {
        // A null map fails here with NullPointerException.
        map.getClass();
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this.map.entrySet().iterator());
    }

    @Override
    public boolean remove(Object obj) {
        // Checks membership first so the result says whether a key was actually removed.
        if (!contains(obj)) {
            return false;
        }
        this.map.remove(obj);
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
