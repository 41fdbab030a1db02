/*
 * Read-only, random-access list base whose subclasses supply size() and get(); every query,
 * iterator, equality, hash and slice here is built on those two calls. Factories wrap an array
 * prefix and hand back the shared empty list for length zero, and every mutator throws
 * UnsupportedOperationException. Slicing makes views over this list rather than new arrays, and
 * iteration is served by a read-only list iterator over the list itself.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableObjectList extends ReadOnlyCollection implements List, RandomAccess {
    /**
     * Shared iterator over the empty list, handed out for any empty list so no new iterator is
     * built.
     */
    private static final ImmutableListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(ArrayBackedList.EMPTY, 0);

    ImmutableObjectList() {
    }

    /**
     * Uses every slot of the array as an element; an empty array yields the shared empty list.
     */
    static ImmutableObjectList wrap(Object[] objArr) {
        return wrapPrefix(objArr, objArr.length);
    }

    public static ImmutableObjectList of(Object obj) {
        Object[] objArr = {obj};
        ArrayChecks.checkNoNulls(objArr, 1);
        return wrapPrefix(objArr, 1);
    }

    /**
     * Only the first length slots count as elements; length 0 returns the shared EMPTY instance
     * instead of a new list.
     */
    static ImmutableObjectList wrapPrefix(Object[] objArr, int length) {
        if (length == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new ArrayBackedList(objArr, length);
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override // o.ReadOnlyCollection
    public final com.google.common.collect.UnmodifiableIterator readOnlyIterator() {
        return readOnlyListIterator(0);
    }

    public final ImmutableListIterator readOnlyListIterator(int index) {
        // The index is validated against size() before any iterator is chosen, so a bad index
        // fails even on an empty list.
        Checks.checkPositionIndex(index, size(), "index");
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ReadOnlyListIterator(this, index);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Lists without RandomAccess are walked with paired iterators instead of get(i), avoiding
        // indexed access where it may be slow.
        if (!(list instanceof RandomAccess)) {
            Iterator it = iterator();
            Iterator it2 = list.iterator();
            // Ends true only when this list and the other run out together; a mismatch or the
            // other running out first falls through to false.
            do {
                if (!it.hasNext()) {
                    return !it2.hasNext();
                }
            } while (it2.hasNext() && Checks.equal(it.next(), it2.next()));
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!Checks.equal(get(i), list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        // Same formula as List.hashCode, so equal lists of any kind hash alike; elements hashing
        // to 2 and 5 give (1*31+2)*31+5 = 1028. A null element would throw here.
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hashCode = (hashCode * 31) + get(i).hashCode();
        }
        return hashCode;
    }

    @Override // java.util.List
    public final int indexOf(Object object) {
        // A null argument is never matched and returns -1 without scanning.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return readOnlyListIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the last index down, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (object.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return readOnlyListIterator(0);
    }

    @Override // o.ReadOnlyCollection
    int copyIntoArray(Object[] dst, int offset) {
        // Fills dst from offset and returns the next free index; 3 elements at offset 2 fill
        // dst[2..4] and return 5, so dst needs room for offset + size().
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    public ImmutableObjectList slice(int fromIndex, int toIndex) {
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // i is the slice length; on a size-5 list slice(0,5) returns this, slice(2,2) the shared
        // empty list and slice(1,3) a two-element view starting at index 1.
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, i);
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        return slice(fromIndex, toIndex);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        return readOnlyListIterator(index);
    }
}
