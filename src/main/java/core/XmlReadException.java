package core;

import app.SourceLocation;
import java.io.IOException;

/**
 * XML read failure with the location where it happened.
 */
public class XmlReadException extends IOException {
    public final SourceLocation location;

    public XmlReadException(SourceLocation location, String message, Throwable cause) {
        super(message, cause);
        this.location = location;
    }
}
