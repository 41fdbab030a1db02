package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * One key's values in a MapBackedMultimap. Sub-views share the top-level view (ancestor), which
 * puts its collection in the map when it gets a first value and takes it out when it empties.
 */
class KeyedCollectionView extends AbstractCollection {
    final MapBackedMultimap multimap;
    final Object key;
    Collection delegate;
    final KeyedCollectionView ancestor;
    final Collection ancestorDelegate;

    KeyedCollectionView(MapBackedMultimap multimap, Object key, Collection delegate, KeyedCollectionView ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /** An empty view picks up the collection the map holds for its key now, if any. */
    final void refreshIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.refreshIfEmpty();
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection current = (Collection) this.multimap.map.get(this.key);
            if (current != null) {
                this.delegate = current;
            }
        }
    }

    final void removeIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.multimap.map.remove(this.key);
        }
    }

    final void addToMap() {
        if (this.ancestor != null) {
            this.ancestor.addToMap();
        } else {
            this.multimap.map.put(this.key, this.delegate);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return this.delegate.size();
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        return new TrackedListIterator(this);
    }
}
