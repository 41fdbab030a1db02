/*
 * Groups an Executor with a request source, a response processor and a failure handler, all
 * supplied through the injected constructor; only the executor is public, the other three are
 * package-visible.
 */
package o;

import app.InjectConstructor;
import java.util.concurrent.Executor;

public final class ExecutorBundle {
    public final Executor executor;
    final RequestSource requestFactory;
    final ResponseProcessor responseHandler;
    final FailureHandler errorHandler;

    @InjectConstructor
    ExecutorBundle(Executor executor, RequestSource requestFactory,
                          ResponseProcessor responseHandler, FailureHandler errorHandler) {
        this.executor = executor;
        this.requestFactory = requestFactory;
        this.responseHandler = responseHandler;
        this.errorHandler = errorHandler;
    }
}
