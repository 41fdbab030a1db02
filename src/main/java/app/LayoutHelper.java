/*
 * Package-private class with only an empty public no-argument constructor.
 */
package app;

class LayoutHelper {
    public LayoutHelper() {
    }
}
