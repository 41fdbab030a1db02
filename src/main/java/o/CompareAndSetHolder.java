/*
 * A mutable cell whose reads and compare-and-set both lock on the instance, so a swap happens only
 * when the current value equals the expected one, as judged by Checks.areEqual.
 */
package o;

public final class CompareAndSetHolder<T> implements ValueCell<T> {
    private T value;

    public CompareAndSetHolder(T value) {
        this.value = value;
    }

    @Override
    public final synchronized T get() {
        return value;
    }

    @Override
    public final boolean compareAndSet(T expected, T newValue) {
        synchronized (this) {
            boolean success = false;
            if (Checks.areEqual(value, expected)) {
                value = newValue;
                success = true;
            }
            return success;
        }
    }
}
