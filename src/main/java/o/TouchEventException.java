/*
 * An IllegalStateException subtype that only forwards its message to the superclass.
 */
package o;

public final class TouchEventException extends IllegalStateException {
    public TouchEventException(String message) {
        super(message);
    }
}
