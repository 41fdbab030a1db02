/*
 * Unchecked wrapper whose cause is always the given SourceException.
 */
package o;

public final class WrappedException extends RuntimeException {
    public WrappedException(SourceException cause) {
        super(cause);
    }
}
