/*
 * View of a contiguous range of a parent immutable list, kept as parent, offset and length; reads
 * shift indexes by offset into the parent, and the backing array range is worked out from the
 * parent's array start.
 */
package o;

import java.util.List;

final class ImmutableSubList extends ImmutableObjectList {
    final transient int length;
    final ImmutableObjectList parent;
    final transient int offset;

    ImmutableSubList(ImmutableObjectList list, int offset, int length) {
        this.parent = list;
        this.offset = offset;
        this.length = length;
    }

    @Override // o.ReadOnlyCollection
    final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override // java.util.List
    public final Object get(int index) {
        // The index is checked against this view's length, not the parent's, so reads stay in
        // range; with offset 2, get(1) reads parent.get(3).
        Checks.checkElementIndex(index, this.length, "index");
        return this.parent.get(index + this.offset);
    }

    @Override // o.ReadOnlyCollection
    final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }

    @Override // o.ImmutableObjectList
    public final ImmutableObjectList slice(int fromIndex, int toIndex) {
        // Bounds are checked against this view, then shifted to parent coordinates so slices of
        // slices sit directly on the parent; with offset 1, slice(1,2) becomes parent.slice(2,3).
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableObjectList immutableObjectList = this.parent;
        int i = this.offset;
        return immutableObjectList.slice(fromIndex + i, toIndex + i);
    }

    @Override // o.ImmutableObjectList
    public final List subList(int fromIndex, int toIndex) {
        return slice(fromIndex, toIndex);
    }

    @Override // o.ReadOnlyCollection
    final Object[] internalArray() {
        return this.parent.internalArray();
    }
}
