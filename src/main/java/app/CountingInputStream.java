/*
 * Wraps an input stream and counts each byte that the single-byte read returns.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends InputStream {
    private InputStream inputStream;

    public CountingInputStream(InputStream source) {
        this.inputStream = source;
        this.count = 0;
    }

    // number of bytes read so far
    int count;

    @Override
    public final int read() throws IOException {
        int read = this.inputStream.read();
        // End of stream (-1) is not counted; the default bulk reads of InputStream call this
        // method, so they are counted too.
        if (read != -1) {
            this.count++;
        }
        return read;
    }
}
