/*
 * Abstract base for a read-only collection: every mutating method throws
 * UnsupportedOperationException and is final, so subclasses cannot re-enable it. Iteration goes
 * through readOnlyIterator. toArray either copies a slice of a backing array, when a subclass
 * exposes one through internalArray, arrayStart and arrayEnd, or sizes the target array and lets
 * copyIntoArray fill it.
 */
package o;

import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {
    /**
     * Passed by toArray() so the result is an Object[] sized to the collection.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    ReadOnlyCollection() {
    }

    /**
     * Called only when internalArray returns non-null, so a subclass exposing an array must also
     * override this and arrayEnd.
     */
    int arrayStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }

    public abstract UnmodifiableIterator readOnlyIterator();

    int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means no backing array, which sends toArray down the copyIntoArray path.
     */
    Object[] internalArray() {
        return null;
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        int i;
        // Throws NullPointerException at once when the array argument is null.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        // Too small: e.g. size 3 with a length-0 array needs a new array of the same component
        // type.
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // Copies the slice from arrayStart up to arrayEnd straight from the backing array,
                // keeping the caller's array type.
                return Arrays.copyOfRange(internalArray, arrayStart(), arrayEnd(), objArr.getClass());
            }
            if (length != 0) {
                // Shrinks to an empty array of the same type before growing, so the new array
                // holds only nulls before filling.
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
            i = 0;
        } else {
            i = 0;
            // Array has room to spare: e.g. length 5 and size 3 sets index 3 to null, marking
            // where the elements end.
            if (length > size) {
                objArr[size] = null;
            }
        }
        // Fills from index 0 in every path that did not return early.
        copyIntoArray(objArr, i);
        return objArr;
    }

    int copyIntoArray(Object[] objArr, int i) {
        throw null;
    }
}
