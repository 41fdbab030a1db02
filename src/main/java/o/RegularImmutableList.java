/*
 * Immutable list over an Object array whose first size slots hold its elements; the shared EMPTY
 * instance has a zero-length array and size 0.
 */
package o;

final class RegularImmutableList extends ArrayBackedImmutableList {
    static final ArrayBackedImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    final transient Object[] array;
    private final transient int size;

    RegularImmutableList(Object[] objArr, int i) {
        this.array = objArr;
        this.size = i;
    }

    @Override // o.createItemView
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.size, "index");
        Object obj = this.array[i];
        // Calling getClass makes a null slot fail with NullPointerException instead of returning
        // null.
        obj.getClass();
        return obj;
    }

    @Override // o.createItemView
    final int onTransact(Object[] objArr, int i) {
        // Copies the elements into objArr starting at i and returns the next free index, so size 3
        // written at i 2 returns 5.
        System.arraycopy(this.array, 0, objArr, i, this.size);
        return i + this.size;
    }

    @Override // o.createItemView
    final Object[] asInterface() {
        return this.array;
    }

    @Override // o.createItemView
    final int read() {
        return this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override // o.createItemView
    final int RemoteActionCompatParcelizer() {
        return 0;
    }
}
