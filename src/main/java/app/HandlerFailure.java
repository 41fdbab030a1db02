package app;

/** An element handler's failure (kotlinx's UndeliveredElementException). */
public final class HandlerFailure extends RuntimeException {
    public HandlerFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
