/*
 * Contract for a byte destination that is written by length, flushed and closed.
 */
package app;

import java.io.IOException;

public interface ByteSink {
    void flush() throws IOException;

    void close() throws IOException;

    void write(byte[] data, int length) throws IOException;
}
