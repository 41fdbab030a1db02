/*
 * Multimap that keeps each key's values in a collection stored in a map and keeps a running count
 * of all values in totalSize. Subclasses decide the collection type through createCollection, and
 * get hands out views built by wrapCollection. put, removeKey and clear adjust totalSize whenever
 * they change the collections, so the count stays equal to the sum of all collection sizes. Views
 * and helpers read and write the map and count through the static accessors at the bottom.
 */
package o;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

abstract class MapBackedMultimap extends BaseMultimap implements Serializable {
    /**
     * Sum of the sizes of all value collections; transient, like the map.
     */
    transient int totalSize;
    transient Map map;

    /**
     * Rejects any map that already holds entries, because totalSize starts at zero and would not
     * match them.
     */
    protected MapBackedMultimap(Map map) {
        if (map.isEmpty()) {
            this.map = map;
            return;
        }
        throw new IllegalArgumentException();
    }

    static void removeKey(MapBackedMultimap multimap, Object key) {
        Map map = multimap.map;
        // Fails with a NullPointerException here when the multimap has no map.
        map.getClass();
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // Keys the map cannot hold are treated as absent.
        }
        // Null when the key was absent or was rejected by the map.
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            // The collection is cleared, not just unlinked, so views still holding it see it
            // empty; e.g. a key with 3 values when totalSize is 5 leaves totalSize at 2.
            collection.clear();
            multimap.totalSize -= size;
        }
    }

    public final Collection get(Object key) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            // A missing key gets a fresh empty collection that is not stored in the map; put
            // stores it once it holds a value.
            collection = createCollection();
        }
        return wrapCollection(key, collection);
    }

    /**
     * Keeps RandomAccess on the wrapper when the backing list has it, so index-based callers keep
     * fast access.
     */
    final List wrapList(Object key, List list, KeyedCollectionView ancestor) {
        if (list instanceof RandomAccess) {
            return new RandomAccessWrappedList(this, key, list, ancestor);
        }
        return new TrackedList(this, key, list, ancestor);
    }

    public final void clear() {
        // Each collection is emptied before the map is cleared, so outstanding views over them
        // also become empty.
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    abstract Collection createCollection();

    @Override
    public final boolean put(Object key, Object value) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            collection = createCollection();
            // A key enters the map only together with its first value, so the map never holds an
            // empty collection through this path.
            if (collection.add(value)) {
                this.totalSize++;
                this.map.put(key, collection);
                return true;
            }
            // A brand-new empty collection that refuses its first value breaks the Collection
            // contract, so this is treated as an internal error.
            throw new AssertionError("New Collection violated the Collection spec");
        } else if (!collection.add(value)) {
            return false;
        } else {
            this.totalSize++;
            return true;
        }
    }

    Collection wrapCollection(Object key, Collection collection) {
        throw null;
    }

    @Override
    final Set createKeySet() {
        return new MapKeySetView(this, this.map);
    }

    @Override
    final Map createAsMap() {
        return new AsMapView(this, this.map);
    }

    /**
     * Lets views that change collections directly write the adjusted count back.
     */
    static void setTotalSize(MapBackedMultimap multimap, int totalSize) {
        multimap.totalSize = totalSize;
    }

    static Map getMap(MapBackedMultimap multimap) {
        return multimap.map;
    }

    static int getTotalSize(MapBackedMultimap multimap) {
        return multimap.totalSize;
    }
}
