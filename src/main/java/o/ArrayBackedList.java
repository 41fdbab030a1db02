package o;

/**
 * Immutable list over the first size slots of an array, which it does not copy.
 */
final class ArrayBackedList extends ImmutableObjectList {
    static final ImmutableObjectList EMPTY = new ArrayBackedList(new Object[0], 0);
    final transient Object[] array;
    private final transient int size;

    ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, this.size, "index");
        return this.array[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
