package app;

import com.google.common.base.Preconditions;
import java.util.AbstractList;

/**
 * Unmodifiable list; a list over part of an array names the array and its range.
 */
abstract class FixedList extends AbstractList {

    Object[] backingArray() {
        return null;
    }

    int arrayStart() {
        throw new UnsupportedOperationException();
    }

    int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    public FixedList slice(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        return fromIndex == 0 && toIndex == size() ? this : new SubListView(this, fromIndex, toIndex - fromIndex);
    }
}
