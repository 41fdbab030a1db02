/*
 * Checked exception with no added state; each of its three constructors passes straight to
 * Exception's.
 */
package o;

public final class MessageException extends Exception {

    public MessageException() {
        super();
    }

    public MessageException(String message) {
        super(message);
    }

    public MessageException(Throwable cause) {
        super(cause);
    }

}
