/*
 * Abstract holder that fixes one value of type T at construction for subclasses to expose.
 */
package o;

public abstract class ValueHolder<T> {
    public final T value;

    protected ValueHolder(T value) {
        this.value = value;
    }
}
