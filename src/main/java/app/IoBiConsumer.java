package app;

import java.io.IOException;

/**
 * Writes a value into a writer context (a ValueEncoder under another name).
 */
public interface IoBiConsumer {
    void accept(Object value, Object writer) throws IOException;
}
