/*
 * Property type that combines KProperty with a Callback from T to V and adds a typed getter and
 * getValue(T).
 */
package o;

import kotlin.reflect.KProperty;

public interface PropertyAccessor<T, V> extends KProperty<V>, Callback<T, V> {
    ValueGetter<T, V> getValueGetter();

    V getValue(T t);

    interface ValueGetter<T, V> extends KProperty.Getter<V>, Callback<T, V> {
    }
}
