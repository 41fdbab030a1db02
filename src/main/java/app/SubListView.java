/*
 * Delegates reads, slicing and array bounds to the wrapped FixedList, shifting each index by a
 * fixed offset.
 */
package app;

import com.google.common.base.Preconditions;
import java.util.List;

// A view of a range of the delegate list.
final class SubListView extends FixedList {
    final transient int offset;
    final transient int size;
    final FixedList delegate;

    /**
     * Offset and size are not checked here; callers must keep offset plus size within the
     * delegate.
     */
    SubListView(FixedList delegate, int offset, int size) {
        this.delegate = delegate;
        this.offset = offset;
        this.size = size;
    }

    @Override
    final int arrayStart() {
        return this.delegate.arrayStart() + this.offset;
    }

    @Override
    final int arrayEnd() {
        // A delegate starting at 2 with offset 3 and size 4 gives start 5 and end 9.
        return this.delegate.arrayStart() + this.offset + this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's size, not the delegate's, so index 4 with size
        // 4 fails even when the delegate has more elements.
        Preconditions.checkElementIndex(index, this.size, "index");
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return slice(fromIndex, toIndex);
    }

    @Override
    public final FixedList slice(int fromIndex, int toIndex) {
        // Bounds are checked against this view, then shifted into the delegate, so the slice comes
        // from the delegate directly; with offset 3, slice(1, 2) becomes delegate.slice(4, 5).
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size);
        FixedList list = this.delegate;
        int start = this.offset;
        return list.slice(fromIndex + start, toIndex + start);
    }

    @Override
    final Object[] backingArray() {
        return this.delegate.backingArray();
    }
}
