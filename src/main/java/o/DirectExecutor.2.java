/*
 * Runs each submitted task synchronously on the thread that calls execute.
 */
package o;

import java.util.concurrent.Executor;

final class CallingThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
