/*
 * An IOException carrying only a message, so handlers of IOException also catch it.
 */
package o;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    public InvalidDataException(String str) {
        super(str);
    }
}
