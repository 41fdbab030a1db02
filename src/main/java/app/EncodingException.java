package app;

/** A bulk message could not be encoded. */
public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
