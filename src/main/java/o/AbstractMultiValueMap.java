/*
 * Gives multi-value maps equality, hashing and text by delegating all three to a lazily built map
 * view. Two instances are equal when their map views are equal, whatever their subclass.
 * Subclasses supply the map and entry views through createAsMap and createEntries, and each result
 * is cached in a transient field for later calls.
 */
package o;

import java.util.Map;
import java.util.Set;

abstract class AbstractMultiValueMap implements MultiValueMap {
    private transient Set entriesCache;
    private transient Map mapCache;

    @Override
    public final boolean equals(final Object obj) {
        // Both sides go through asMap, so comparing builds the map view of each object if it is
        // not yet built.
        return obj == this || (obj instanceof MultiValueMap && this.asMap().equals(((MultiValueMap) obj).asMap()));
    }

    @Override
    public final int hashCode() {
        return this.asMap().hashCode();
    }

    @Override
    public final Map asMap() {
        Map mapCache;
        // The field is read once into a local, so the null check and the return use the same
        // value. Without synchronization, concurrent first calls may each build a view.
        if ((mapCache = this.mapCache) == null) {
            mapCache = this.createAsMap();
            this.mapCache = mapCache;
        }
        return mapCache;
    }

    @Override
    public final String toString() {
        return this.asMap().toString();
    }

    @Override
    public final Set entries() {
        Set entriesCache;
        if ((entriesCache = this.entriesCache) == null) {
            entriesCache = this.createEntries();
            this.entriesCache = entriesCache;
        }
        return entriesCache;
    }

    // Always fails with a NullPointerException.
    @Override
    public boolean containsEntry(final Object o, final Object o2) {
        throw null;
    }

    abstract Set createEntries();

    abstract Map createAsMap();
}
