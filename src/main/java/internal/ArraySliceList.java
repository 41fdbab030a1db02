/*
 * Read-only list over slots of an array, with the offset and length fixed at construction.
 */
package internal;

import o.Checks;

final class ArraySliceList<K> extends FrozenList<K> {
    private final transient Object[] array;
    private final transient int offset;
    private final transient int size;

    ArraySliceList(Object[] objArr, int i, int i2) {
        this.array = objArr;
        this.offset = i;
        this.size = i2;
    }

    // reads every second slot of the backing array, starting at the offset
    @Override
    public final K get(int i) {
        Checks.checkElementIndex(i, this.size, "index");
        // For example, index 2 with offset 1 reads array[5].
        K k = (K) this.array[(i + i) + this.offset];
        // Throws NullPointerException on a null slot, so get never returns null.
        k.getClass();
        return k;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
