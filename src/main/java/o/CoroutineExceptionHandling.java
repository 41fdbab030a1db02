/*
 * Passes a coroutine exception to each handler found by service loading, then to the current
 * thread's uncaught-exception handler. A handler that throws does not stop the loop: its failure
 * is reported to the thread handler at once, and the next handler still runs. Before the final
 * report, the context is attached to the exception as a suppressed diagnostic.
 */
package o;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandling {
    /**
     * Loaded once, at class initialization, through the handler interface's own class loader;
     * handlers run in the loader's iteration order.
     */
    private static final List<CoroutineExceptionHandler> handlers = SequenceUtils.toList(SequenceUtils.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class,
            CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void dispatchException(ContextElement context, Throwable exception) {
        for (CoroutineExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable e2) {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                Throwable reported;
                // A handler that rethrows the same exception has it reported unchanged; any other
                // failure is wrapped with that failure as cause and the original as suppressed, so
                // both reach the thread handler.
                if (exception == e2) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", e2);
                    NullChecks.checkParameter(reported, "");
                    NullChecks.checkParameter(exception, "");
                    if (reported != exception) {
                        PlatformSupport.implementation.addSuppressed(reported, exception);
                    }
                }
                uncaughtExceptionHandler.uncaughtException(thread, reported);
            }
        }
        // Runs after the loop whether or not any handler failed; a failure while attaching the
        // diagnostic is caught, so the final report still happens.
        Thread currentThread = Thread.currentThread();
        try {
            Outcome.Factory factory = Outcome.factory;
            Throwable wrapped = (Throwable) new ContextDiagnosticException(context);
            NullChecks.checkParameter(exception, "");
            NullChecks.checkParameter(wrapped, "");
            if (exception != wrapped) {
                PlatformSupport.implementation.addSuppressed(exception, wrapped);
            }
            Outcome.of(Unit.INSTANCE);
        } catch (Throwable failure) {
            Outcome.Factory factory = Outcome.factory;
            NullChecks.checkParameter(failure, "");
            Outcome.of(new Outcome.Failure(failure));
        }
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }
}
