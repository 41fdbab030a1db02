/*
 * Adapts a supplied thread into a coroutine event loop by returning it from getThread.
 */
package app;

public final class ThreadHolder extends kotlinx.coroutines.EventLoopImplBase {
    private final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected final Thread getThread() {
        return thread;
    }
}
