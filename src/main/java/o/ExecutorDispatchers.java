/*
 * Adapts any Executor into a TaskDispatcher, reusing an existing one where it can.
 */
package o;

import java.util.concurrent.Executor;

public final class ExecutorDispatchers {
    public static final TaskDispatcher toDispatcher(Executor executor) {
        DispatcherExecutor dispatcherExecutor;
        if (executor instanceof DispatcherExecutor) {
            dispatcherExecutor = (DispatcherExecutor) executor;
        } else {
            dispatcherExecutor = null;
        }
        // A DispatcherExecutor that already holds a dispatcher returns it as is, so it is not
        // wrapped a second time. A null dispatcher, or any other executor, gets a new
        // ExecutorDispatcher around the executor.
        if (dispatcherExecutor != null) {
            TaskDispatcher dispatcher = dispatcherExecutor.dispatcher;
            if (dispatcher != null) {
                return dispatcher;
            }
        }
        return (TaskDispatcher) new ExecutorDispatcher(executor);
    }
}
