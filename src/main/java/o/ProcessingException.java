/*
 * Unchecked exception carrying a message and optionally the exception that caused it.
 */
package o;

public final class ProcessingException extends java.lang.RuntimeException {
    public ProcessingException(final String detailMessage) {
        super(detailMessage);
    }

    public ProcessingException(final String message, final Exception cause) {
        super(message,
              cause);
    }
}
