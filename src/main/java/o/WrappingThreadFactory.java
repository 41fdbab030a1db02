/*
 * Creates threads through a delegate factory, running each Runnable via TaskRunner.runTask instead
 * of directly.
 */
package o;

import java.util.concurrent.ThreadFactory;

public final class WrappingThreadFactory implements ThreadFactory {
    private ThreadFactory delegate;

    public WrappingThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The delegate never sees the original Runnable, only a lambda that hands it to
        // TaskRunner.
        return this.delegate.newThread(() -> TaskRunner.runTask(runnable));
    }
}
