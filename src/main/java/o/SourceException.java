package o;

/**
 * Checked exception of a source; WrappedException carries it unchecked.
 */
public class SourceException extends Exception {
    public SourceException(String message) {
        super(message);
    }
}
