/*
 * Serializable holder of one fixed value, possibly null. toString renders it with String.valueOf,
 * so null prints as "null".
 */
package o;

import java.io.Serializable;

public final class ValueHolder<T> implements ValueSource<T>, Serializable {
    private final T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(getValue());
    }
}
