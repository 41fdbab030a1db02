/*
 * Package-private class between ArrayUtils and ArrayUtilsCore, with only an empty constructor.
 */
package app;

class ArrayUtilsBase extends ArrayUtilsCore {
    public ArrayUtilsBase() {
    }
}
