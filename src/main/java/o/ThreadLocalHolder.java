package o;

/**
 * Holds a {@link ThreadLocal} whose initial value comes from {@link #createValue()}.
 */
public abstract class ThreadLocalHolder<T> {
    public final ThreadLocal<T> threadLocal;

    public ThreadLocalHolder() {
        ThreadLocalHolder<T> self = this;
        // initialValue runs on each thread's first get, and again after remove, not here. So
        // subclass fields are set by then, unless get is called from a constructor.
        this.threadLocal = (ThreadLocal) new ThreadLocal<T>() {
            @Override
            protected final T initialValue() {
                return self.createValue();
            }
        };
    }

    /**
     * Creates the initial value for each thread.
     */
    public abstract T createValue();

}
