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

    @Override // o.ImmutableObjectCollection
    final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override // java.util.List
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length, "index");
        return this.parent.get(index + this.offset);
    }

    @Override // o.ImmutableObjectCollection
    final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }

    @Override // o.ImmutableObjectList
    public final ImmutableObjectList slice(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        ImmutableObjectList immutableObjectList = this.parent;
        int i = this.offset;
        return immutableObjectList.slice(fromIndex + i, toIndex + i);
    }

    @Override // o.ImmutableObjectList
    public final List subList(int fromIndex, int toIndex) {
        return slice(fromIndex, toIndex);
    }

    @Override // o.ImmutableObjectCollection
    final Object[] backingArray() {
        return this.parent.backingArray();
    }
}
