package app;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Hands an exception to the context's exception handler, else to the thread's. */
final class ErrorReporter {
    static void report(ExecutionContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
