/*
 * Wraps a fixed value of type T with a mutable enabled flag that starts false.
 */
package o;

public final class ValueAttributes<T> {

    final T value;
    boolean enabled;

    public ValueAttributes(T value) {
        this.value = value;
    }
}
