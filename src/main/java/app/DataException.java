/*
 * Final subclass of BaseException that passes its three constructor forms straight through.
 */
package app;

public final class DataException extends BaseException {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
