/*
 * Exposes the values stored under one key of a MapBackedMultimap as a List backed by the delegate
 * list. Each operation first calls refreshIfEmpty. Operations that change the size also adjust the
 * multimap's total element count, register the list with addToMap when it gains its first element,
 * and call removeIfEmpty after a removal.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

class TrackedList extends KeyedCollectionView implements List {
    final MapBackedMultimap owner;

    TrackedList(MapBackedMultimap multimap, Object obj, List list, KeyedCollectionView ancestor) {
        super(multimap, obj, list, ancestor);
        this.owner = multimap;
    }

    @Override
    public final void add(int i, Object obj) {
        refreshIfEmpty();
        // Taken before the insert, since afterwards the list is never empty and the first-element
        // case could not be detected.
        boolean isEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        MapBackedMultimap multimap = this.owner;
        MapBackedMultimap.setTotalSize(multimap, MapBackedMultimap.getTotalSize(multimap) + 1);
        if (isEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        boolean z;
        // Returns early without touching the delegate or the total.
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = ((List) this.delegate).addAll(i, collection);
        if (addAll) {
            int size2 = this.delegate.size();
            MapBackedMultimap multimap = this.owner;
            // The total grows by the real change in size: with 2 elements before and 3 added,
            // size2 is 5 and the total rises by 3.
            MapBackedMultimap.setTotalSize(multimap, MapBackedMultimap.getTotalSize(multimap) + (size2 - size));
            // A list that was empty before gains its first elements here, so it is registered with
            // the map; the result is true either way.
            if (size == 0) {
                z = true;
                addToMap();
            } else {
                z = true;
            }
        } else {
            z = addAll;
        }
        return z;
    }

    @Override
    public final Object get(int i) {
        refreshIfEmpty();
        return ((List) this.delegate).get(i);
    }

    @Override
    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new TrackedListIterator(this);
    }

    @Override
    public final Object remove(int i) {
        refreshIfEmpty();
        Object remove = ((List) this.delegate).remove(i);
        MapBackedMultimap multimap = this.owner;
        MapBackedMultimap.setTotalSize(multimap, MapBackedMultimap.getTotalSize(multimap) - 1);
        // Runs after the counter update, letting an emptied list be dropped from the map.
        removeIfEmpty();
        return remove;
    }

    @Override
    public final Object set(int i, Object obj) {
        refreshIfEmpty();
        // Replacing an element leaves the size unchanged, so the total is not touched.
        return ((List) this.delegate).set(i, obj);
    }

    @Override
    public final List subList(int i, int i2) {
        refreshIfEmpty();
        MapBackedMultimap multimap = this.owner;
        Object obj = this.key;
        List subList = ((List) this.delegate).subList(i, i2);
        KeyedCollectionView ancestor = this.ancestor;
        // A null ancestor marks this as the top-level list; sublists of sublists keep pointing at
        // that same top-level view.
        if (ancestor == null) {
            ancestor = this;
        }
        return multimap.wrapList(obj, subList, ancestor);
    }

    @Override
    public final ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new TrackedListIterator(this, i);
    }
}
