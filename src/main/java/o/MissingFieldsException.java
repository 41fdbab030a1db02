/*
 * Defines an unchecked exception for a message lacking required fields; its only constructor sets
 * a fixed text and leaves the field list null.
 */
package o;

import java.util.List;

public final class MissingFieldsException extends RuntimeException {
    private final List<String> missingFields;

    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.missingFields = null;
    }
}
