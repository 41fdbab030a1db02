/*
 * AppError built from a message; the context argument is not stored, and the remaining super
 * arguments are fixed.
 */
package app;

public final class ContextualError extends AppError {
    public ContextualError(ErrorContext errorContext, String message) {
        super(message, null, 2, null);
    }
}
