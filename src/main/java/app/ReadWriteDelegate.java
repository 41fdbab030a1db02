package app;

import kotlin.reflect.KProperty;

/** A property delegate read and written by the property alone (no owner is passed). */
public interface ReadWriteDelegate<T, V> {
    V getValue(KProperty<?> property);

    void setValue(KProperty<?> property, V value);
}
