/*
 * Holds a non-null value only weakly, so the reference may yield null once the value is collected.
 */
package o;

import java.lang.ref.WeakReference;

public final class WeakHolder<T> {
    public final WeakReference<T> reference;

    public WeakHolder(T value) {
        Checks.checkNotNull(value, "");
        reference = new WeakReference<>(value);
    }
}
