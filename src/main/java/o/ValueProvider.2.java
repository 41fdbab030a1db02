/*
 * Generic supplier: get takes no arguments and returns a T.
 */
package o;

public interface ValueProvider<T> {
    T get();
}
