package o;

import java.io.IOException;

/**
 * A configuration file line could not be parsed.
 */
public class ConfigParseException extends IOException {
    public ConfigParseException(String message) {
        super(message);
    }
}
