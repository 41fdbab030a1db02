package app;

/**
 * Per-thread boolean flag; a value set on one thread is invisible to others.
 */
public final class ThreadLocalFlag extends ThreadLocal {
    // Each thread starts with the flag cleared.
    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }
}
