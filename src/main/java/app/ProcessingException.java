package app;

/**
 * Unchecked exception that carries a message and, optionally, the cause behind it.
 */
public final class ProcessingException extends RuntimeException {
    public ProcessingException(String str) {
        super(str);
    }

    public ProcessingException(String str, Throwable th) {
        super(str, th);
    }
}
