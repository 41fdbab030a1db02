package app;

/**
 * A message could not be built; the cause says why.
 */
public class MessageException extends Exception {
    public MessageException(Throwable cause) {
        super(cause);
    }
}
