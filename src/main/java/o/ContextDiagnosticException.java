package o;

/** Attached to an uncaught coroutine exception to name the context it was thrown in; carries no stack trace. */
final class ContextDiagnosticException extends RuntimeException {
    private final transient ContextElement context;

    ContextDiagnosticException(ContextElement context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(context);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
