package o;

/** Base of the builders that collect elements in a growing array; shared is set once a built list uses the array. */
public abstract class ArrayBuilder {
    Object[] contents;
    int size;
    boolean shared;

    ArrayBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }
}
