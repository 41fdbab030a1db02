package app;

/**
 * Reads the elements of an indexed owner one position at a time.
 */
abstract class IndexedAccessor {
    final Object owner;
    final Object extra;

    IndexedAccessor(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    abstract Object elementAt(int index);
}
