/*
 * A Collection over a public ArrayList, where reads go to that list and every mutating Collection
 * method throws UnsupportedOperationException. Contents are filled through the items field, as
 * fromArray does; the Kotlin marker interface makes Kotlin treat the type as a read-only
 * collection.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

public final class ReadOnlyList<TGen> implements Collection<TGen>, kotlin.jvm.internal.markers.KMappedMarker {

    /**
     * Public and mutable; only the Collection methods of this class refuse changes.
     */
    public final ArrayList<TGen> items = new ArrayList<>();

    @Override
    public final boolean contains(final Object o) {
        return items.contains(o);
    }

    @Override
    public final boolean containsAll(final Collection<?> collection) {
        // The Kotlin check throws on a null collection before the list is searched.
        Intrinsics.checkNotNullParameter(collection, "");
        return items.containsAll(collection);
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal only to another ReadOnlyList whose items are equal in the same order, so a plain
        // List with the same elements is not equal.
        return o instanceof ReadOnlyList && Intrinsics.areEqual(items, ((ReadOnlyList) o).items);
    }

    @Override
    public final int hashCode() {
        // Uses the items' hash, so it agrees with equals.
        return items.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Iterator<TGen> iterator() {
        Iterator<TGen> it = items.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "");
        return it;
    }

    @Override
    public final boolean removeIf(final Predicate<? super TGen> predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * add, addAll, clear, remove, removeAll, retainAll and removeIf all throw the same exception
     * without changing items.
     */
    @Override
    public final boolean add(final TGen obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(final Collection<? extends TGen> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(final Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(final Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final <T> T[] toArray(final T[] tArr) {
        // The Kotlin helper fills the given array, or a new one of its type if it is too small,
        // using size and iterator.
        return (T[]) CollectionToArray.toArray(this, tArr);
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    /** The first size elements of contents, as a read-only list. */
    public static ReadOnlyList fromArray(Object[] contents, int size) {
        // A size larger than contents.length throws ArrayIndexOutOfBoundsException; zero or a
        // negative size gives an empty list, and fromArray(["a","b","c"], 2) gives [a, b].
        ReadOnlyList list = new ReadOnlyList();
        for (int i = 0; i < size; i++) {
            list.items.add(contents[i]);
        }
        return list;
    }
}
