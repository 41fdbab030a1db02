package o;

import java.util.AbstractList;

/** An immutable list over an array; RegularImmutableList is its array form. */
abstract class ArrayBackedImmutableList extends AbstractList<Object> {
    /** Copies the elements into objArr from index i and returns the next free index. */
    abstract int onTransact(Object[] objArr, int i);

    /** The backing array. */
    abstract Object[] asInterface();

    /** End of the elements in the backing array. */
    abstract int read();

    /** Start of the elements in the backing array. */
    abstract int RemoteActionCompatParcelizer();
}
