/*
 * Property delegate that stores a value and lets subclasses veto writes by overriding canSetValue.
 * Every accessor rejects a null property with a NullPointerException.
 */
package app;

import kotlin.reflect.KProperty;

public abstract class ObservableDelegate<V> implements ReadWriteDelegate<Object, V> {
    public V value;

    /**
     * The default allows every write. Overrides returning false make setValue leave the value
     * unchanged.
     */
    protected boolean canSetValue(KProperty<?> kProperty) {
        if (kProperty != null) {
            return true;
        }
        throw new NullPointerException(String.valueOf(""));
    }

    @Override // app.ReadWriteDelegate
    public final V getValue(KProperty<?> kProperty) {
        if (kProperty != null) {
            return this.value;
        }
        throw new NullPointerException(String.valueOf(""));
    }

    public ObservableDelegate(V v) {
        this.value = v;
    }

    @Override // app.ReadWriteDelegate
    public final void setValue(KProperty<?> kProperty, V v) {
        if (kProperty == null) {
            throw new NullPointerException(String.valueOf(""));
        }
        if (!canSetValue(kProperty)) {
            return;
        }
        this.value = v;
        if (kProperty == null) {
            throw new NullPointerException(String.valueOf(""));
        }
    }
}
