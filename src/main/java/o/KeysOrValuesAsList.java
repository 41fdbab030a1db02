/*
 * Read-only list view over every second slot of a shared array, starting at offset, so that one
 * half of interleaved pairs can be exposed.
 */
package o;

final class KeysOrValuesAsList extends GuavaImmutableList {
    private final transient Object[] array;
    private final transient int offset;
    private final transient int size;

    KeysOrValuesAsList(Object[] array, int offset, int size) {
        this.array = array;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.size, "index");
        // Element i is read from slot 2i + offset; for example, offset 1 and i = 2 read array[5].
        Object obj = this.array[i + i + this.offset];
        // Calling getClass() makes a null slot throw NullPointerException instead of being
        // returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
