/*
 * set fills the value at most once: once a value is stored, later calls do nothing, and while
 * pending is positive the call throws instead of storing.
 */
package o;

import app.ValueSource;

public final class GuardedValue<T> {
    private ValueSource<T> source;
    int pending;
    T value;

    void set(T value) {
        Checks.checkNotNull(value, "");
        if (this.value == null) {
            int i = this.pending;
            if (i > 0) {
                kotlin.text.StringsKt.repeat((CharSequence) "[", i);
                throw null;
            } else {
                this.value = value;
            }
        }
    }
}
