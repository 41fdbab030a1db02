package o;

import java.io.IOException;

/**
 * Writes byte data to an output that can be flushed and closed.
 */
public interface DataChannel {
    void write(byte[] bytes, int length) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;
}
