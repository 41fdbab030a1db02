/*
 * Abstract ValueHolder subtype that only forwards its wrapped value upward.
 */
package o;

public abstract class UnsignedValue<T> extends ValueHolder<T> {
    protected UnsignedValue(T t) {
        super(t);
    }
}
