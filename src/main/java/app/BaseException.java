package app;

/**
 * Checked base exception; subclasses pass message and cause straight through.
 */
public class BaseException extends Exception {
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
