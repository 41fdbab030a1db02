/*
 * Wraps a ValueProvider so that its get runs once, on first use, and the result is cached for
 * every later call.
 */
package app;

public final class LazyValue<T> implements ValueProvider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object value = UNINITIALIZED;
    private volatile ValueProvider<T> initializer;

    public LazyValue(ValueProvider<T> initializer) {
        this.initializer = initializer;
    }

    @Override // app.ValueProvider
    public final T get() {
        T t = (T) this.value;
        // The unlocked volatile read lets calls after initialization skip the lock.
        if (t == (UNINITIALIZED)) {
            synchronized (this) {
                t = (T) this.value;
                // This recheck under the lock stops a thread that waited from running the
                // initializer again. If the initializer throws, value stays unset and a later get
                // retries.
                if (t == UNINITIALIZED) {
                    t = this.initializer.get();
                    this.value = t;
                    // The provider is dropped so anything it references can be collected.
                    this.initializer = null;
                }
            }
        }
        return t;
    }
}
