package app;

/**
 * An error with a message, a cause, a numeric kind and the context it happened in.
 */
public class AppError extends Exception {
    public final int kind;
    public final ErrorContext context;

    public AppError(String message, Throwable cause, int kind, ErrorContext context) {
        super(message, cause);
        this.kind = kind;
        this.context = context;
    }
}
